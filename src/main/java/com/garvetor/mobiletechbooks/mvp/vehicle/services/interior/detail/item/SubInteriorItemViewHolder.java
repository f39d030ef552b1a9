/*
 * Shows one sub-item of an interior panel in a list row and sends every edit back to a listener.
 * Each edit carries both the row's own adapter position and the parentPosition given at
 * construction. onBindData sets the name, then builds a display string for the value text
 * according to the item type, may show a color swatch, and drives a counter view. Most of these
 * views are optional, so each part runs only when the layout contains that view. Taps on the value
 * text, the select button or the swatch, and counter changes, all go through onEditPanel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.IncrementalView;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.services.interior.DetailSubInteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.SubInteriorItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class SubInteriorItemViewHolder extends BaseViewHolder<SubInteriorItem, VehiclePanelListener<SubInteriorItem>> {

    @BindView(R.id.edtItemName)
    EditTextWithClearIcon edtItemName;
    @Nullable
    @BindView(R.id.btnSelected)
    TextView btnSelected;
    @Nullable
    @BindView(R.id.tvValue)
    TextView tvValue;
    @Nullable
    @BindView(R.id.cardInteriorColor)
    RoundedCornerImageView cardInteriorColor;
    @Nullable
    @BindView(R.id.incrementView)
    IncrementalView incrementView;
    @Nullable
    @BindView(R.id.flCardInteriorColor)
    FrameLayout flCardInteriorColor;
    /**
     * Position of the enclosing panel row, fixed when the holder is created. It is passed with
     * every edit event so the listener can find this sub-item within its parent.
     */
    private int parentPosition;

    public SubInteriorItemViewHolder(@NonNull View itemView, int parentPosition) {
        super(itemView);
        ButterKnife.bind(itemView);
        this.parentPosition = parentPosition;
    }

    @Override
    public void onBindData(SubInteriorItem subInteriorItem) {
        edtItemName.setText(subInteriorItem.getName());
        // Split color value. It stays null unless tvValue exists and the type is COLOR, and it is
        // reused below to decide whether the swatch is shown.
        String[] value = null;
        if (tvValue != null) {
            String valueStr = "";
            switch (subInteriorItem.getType()) {
                case SubInteriorItem.SINGLE:
                    valueStr = subInteriorItem.getValue();
                    break;
                case SubInteriorItem.COLOR:
                    // A COLOR value is expected as two parts joined by "_". The first part is
                    // shown as text and the second is parsed as an int color, so "Red_123" shows
                    // "Red" and later passes 123 to setBackgroundColor. Any other number of parts
                    // leaves the text empty.
                    value = subInteriorItem.getValue().split("_");
                    if (value.length == 2) {
                        valueStr = value[0];
                    }
                    break;
                case SubInteriorItem.MULTI:
                    // Joins the names of active detail entries with ", ", each capitalized by
                    // CommonUtil, so active "a" and "c" with inactive "b" give "A, C". The joined
                    // text is written back into the item's value.
                    for (DetailSubInteriorItem detailSubInteriorItem : subInteriorItem.getDetailSubInteriorItems()) {
                        if (detailSubInteriorItem.getActive()) {
                            if (TextUtils.isEmpty(valueStr)) {
                                valueStr += CommonUtil.capitalizeFirstLetter(detailSubInteriorItem.getName());
                            } else {
                                valueStr += ", " + CommonUtil.capitalizeFirstLetter(detailSubInteriorItem.getName());
                            }
                        }
                    }
                    subInteriorItem.setValue(valueStr);
                    break;
            }

            // When the layout has both views, a non-empty value shows the value text and hides the
            // select button, and an empty value does the reverse, so exactly one of them is
            // offered to tap.
            if (!valueStr.equalsIgnoreCase("")) {
                    tvValue.setVisibility(View.VISIBLE);
                    if (btnSelected != null) {
                        btnSelected.setVisibility(View.GONE);
                    }
                    tvValue.setText(valueStr);
            } else {
                tvValue.setVisibility(View.GONE);
                if (btnSelected != null) {
                    btnSelected.setVisibility(View.VISIBLE);
                }
            }
            tvValue.setOnClickListener(view -> onEditPanel(subInteriorItem));
        }

        if (btnSelected != null) {
            btnSelected.setOnClickListener(view -> onEditPanel(subInteriorItem));
        }

        if (incrementView != null) {
            // An empty value shows "0" on the counter.
            if (subInteriorItem.getValue().isEmpty()) {
                incrementView.setText("0");
            } else {
                incrementView.setText(subInteriorItem.getValue());
            }
            // The new counter text is stored in the item before the listener is told, so the
            // listener already sees the updated value.
            incrementView.setListener(newText -> {
                subInteriorItem.setValue(newText);
                onEditPanel(subInteriorItem);
            });
        }

        if (flCardInteriorColor != null && cardInteriorColor != null) {
            flCardInteriorColor.setOnClickListener(view -> onEditPanel(subInteriorItem));

            // Only a two-part COLOR value shows the swatch. The background resource is cleared
            // first, and a second part that fails to parse as an int leaves the swatch with no
            // background.
            if (value != null && value.length == 2) {
                flCardInteriorColor.setVisibility(View.VISIBLE);
                cardInteriorColor.setBackgroundResource(0);
                try {
                    int colorCode = Integer.parseInt(value[1]);
                    cardInteriorColor.setBackgroundColor(colorCode);
                } catch (Exception ex) {
                    // malformed color code: leave the background cleared
                }
            } else {
                flCardInteriorColor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards an edit only when a listener is set. getAdapterPosition gives the sub-item's
     * current index in this inner list.
     */
    private void onEditPanel(SubInteriorItem subInteriorItem) {
        if (getListener() != null) {
            getListener().onEditPanel(subInteriorItem, getAdapterPosition(), parentPosition);
        }
    }
}
