/*
 * Binds one PPF panel to its row and turns user actions into PpfPanelListener calls that carry the
 * row's current adapter position. A bind sets the checkbox, the name field or label, the side and
 * partial toggles and the amount field from the panel, then attaches fresh listeners. Which
 * toggles appear depends on a case-insensitive match of the panel name against fixed lists of
 * panel names. The amount field reports every keystroke through the no-UI-update callback, and the
 * final value through the UI-updating callback when focus is lost.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PpfPanelItemViewHolder extends BaseViewHolder<PpfPanel, PpfPanelListener> {
    @BindView(R.id.accb_item)
    AppCompatCheckBox cbItem;

    @BindView(R.id.edtItemName)
    EditTextWithClearIcon edtItemName;

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.linLTOnlyAndRTOnly)
    LinearLayout linLTOnlyAndRTOnly;

    @BindView(R.id.tvLTOnly)
    TextView tvLTOnly;

    @BindView(R.id.tvRTOnly)
    TextView tvRTOnly;

    @BindView(R.id.tvPartial)
    TextView tvPartial;

    @BindView(R.id.edt_item_amount)
    InputNumberWithClearIcon edtAmount;

    /**
     * Set once in the constructor and applied as the amount prefix on every bind.
     */
    private String mCurrency;

    public PpfPanelItemViewHolder(@NonNull View itemView, String currencyUnit) {
        super(itemView);
        mCurrency = currencyUnit;
        ButterKnife.bind(itemView);
    }

    @Override
    public void onBindData(PpfPanel item) {
        edtItemName.setText(item.getName());
        tvItemName.setText(item.getName());
        cbItem.setChecked(item.isActive());
        tvPartial.setSelected(item.isPartial());

        // Any side value other than LEFT, RIGHT or BOTH, including null, leaves both side toggles
        // unselected.
        if (item.getSide() == PpfPanel.TypeSide.LEFT) {
            tvLTOnly.setSelected(true);
            tvRTOnly.setSelected(false);
        } else if (item.getSide() == PpfPanel.TypeSide.RIGHT) {
            tvLTOnly.setSelected(false);
            tvRTOnly.setSelected(true);
        } else if (item.getSide() == PpfPanel.TypeSide.BOTH) {
            tvLTOnly.setSelected(true);
            tvRTOnly.setSelected(true);
        } else {
            tvLTOnly.setSelected(false);
            tvRTOnly.setSelected(false);
        }

        // Must run after the setSelected calls above, because the colour is chosen from each
        // view's selected state.
        onUpdateTextColor(tvPartial);
        onUpdateTextColor(tvLTOnly);
        onUpdateTextColor(tvRTOnly);

        if (item.isCustomLayout()) {
            edtItemName.setVisibility(View.VISIBLE);
            tvItemName.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);

            // The position is read when the click happens, not at bind time, so a row that has
            // moved reports its current index.
            ivDelete.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().removeCustomPanel(getAdapterPosition());
                }
            });
        } else {
            edtItemName.setVisibility(View.GONE);
            tvItemName.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        }

        edtItemName.setEnabled(item.isCustomLayout());

        // getName() is dereferenced directly, so every bound panel needs a non-null name. For
        // example "Headlights" shows the LT/RT toggles and hides Partial, "hood" shows only
        // Partial, and a custom name such as "Bumper" hides both.
        if (item.getName().equalsIgnoreCase("FOG LIGHTS")
                || item.getName().equalsIgnoreCase("HEADLIGHTS")
                || item.getName().equalsIgnoreCase("SIDE MIRRORS")
                || item.getName().equalsIgnoreCase("TAILLIGHTS")) {
            linLTOnlyAndRTOnly.setVisibility(View.VISIBLE);
            tvPartial.setVisibility(View.GONE);
        } else if (item.getName().equalsIgnoreCase("HOOD")
                || item.getName().equalsIgnoreCase("LT FENDER")
                || item.getName().equalsIgnoreCase("RT FENDER")
                || item.getName().equalsIgnoreCase("ROOF")
                || item.getName().equalsIgnoreCase("LT FRONT DOOR")
                || item.getName().equalsIgnoreCase("RT FRONT DOOR")
                || item.getName().equalsIgnoreCase("LT QUARTER PANEL")
                || item.getName().equalsIgnoreCase("RT QUARTER PANEL")) {
            linLTOnlyAndRTOnly.setVisibility(View.GONE);
            tvPartial.setVisibility(View.VISIBLE);
        } else {
            linLTOnlyAndRTOnly.setVisibility(View.GONE);
            tvPartial.setVisibility(View.GONE);
        }

        configEdtAmount(item);

        configEdtItemName(item);

        cbItem.setOnCheckedChangeListener((checkBox, isChecked) -> {
            // setChecked during bind can fire the listener left over from the row's previous item;
            // only reporting pressed changes keeps those programmatic changes out of the listener.
            if (checkBox.isPressed()) {
                if (getListener() != null) {
                    getListener().setActivePanel(getAdapterPosition(), item, isChecked);
                }
            }
        });

        tvPartial.setOnClickListener(v -> {
            if (getListener() != null) {
                // Sends the opposite of the current selection but does not flip the toggle here;
                // its look changes only when the row is bound again.
                getListener().setPartialPanel(getAdapterPosition(), !tvPartial.isSelected());
            }
        });

        tvLTOnly.setOnClickListener(v -> {
            if (getListener() != null) {
                // Each tap sends only LEFT, whatever the current side. Any combining into BOTH or
                // clearing is left to the listener, and the toggle looks unchanged until rebind.
                getListener().setSidePanel(getAdapterPosition(), PpfPanel.TypeSide.LEFT);
            }
        });

        tvRTOnly.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().setSidePanel(getAdapterPosition(), PpfPanel.TypeSide.RIGHT);
            }
        });
    }

    private void configEdtAmount(PpfPanel item) {
        if (edtAmount != null) {
            // May be null when the adapter supplies no currency.
            edtAmount.setPrefix(mCurrency);
            edtAmount.setText(CommonUtil.double2Str(item.getAmount()));
            // Losing focus sends the amount through setAmountPanel, the UI-updating path.
            // Per-keystroke changes below use setAmountPanelDoNotUpdateUI instead.
            edtAmount.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    onUpdateDataToPresenter(true);
                }
            });

            edtAmount.setOnInputListener(new OnInputListener() {
                @Override
                public void onTextChanged(String s) {
                    onUpdateDataToPresenter(false);
                }

                @Override
                public void onInputDone(String value) {
                }
            });
        }
    }

    private void onUpdateDataToPresenter(boolean updateUI) {
        if (getListener() == null) return;
        // The prefix is removed from the text before parsing it to a double.
        String amountStr = edtAmount.getValueNotPrefix();
        double amount = CommonUtil.convertStringToDouble(amountStr);
        if (updateUI) {
            getListener().setAmountPanel(getAdapterPosition(), amount);
        } else
            getListener().setAmountPanelDoNotUpdateUI(getAdapterPosition(), amount);
    }

    private void configEdtItemName(PpfPanel item) {
        edtItemName.setOnTextChangeListener(text -> {
            // Compares against the name the row was bound with. Clearing the field, or changing
            // only letter case (for example "hood" to "Hood"), sends nothing.
            if (!TextUtils.isEmpty(text) && (!item.getName().equalsIgnoreCase(text))) {
                if (getListener() != null) {
                    getListener().setNamePanel(getAdapterPosition(), text);
                }
            }
        });
    }

    /**
     * White marks a selected toggle; otherwise partial_text_color is used.
     */
    private void onUpdateTextColor(TextView textView) {
        if (textView.isSelected()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.partial_text_color));
        }
    }
}
