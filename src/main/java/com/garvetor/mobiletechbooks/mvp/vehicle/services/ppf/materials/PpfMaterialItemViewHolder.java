/*
 * Fills one material row and turns user edits into listener calls. The row can be a value picker,
 * roll-number entry, money amount or thickness entry, and the material's name decides which of
 * these parts run. Only the item name view is required, so each part first checks that its
 * optional view exists in the inflated layout. Clicks go to onItemClick, and typed input is
 * reported on a send, done or go keyboard action with the holder's current adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.ThicknessEditText;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PpfMaterialItemViewHolder extends BaseViewHolder<PpfMaterial, PpfMaterialListener> {

    @BindView(R.id.edtItemName)
    EditTextWithClearIcon edtItemName;

    @BindView(R.id.btnSelected)
    @Nullable
    TextView btnSelected;

    @BindView(R.id.tvValue)
    @Nullable
    TextView tvValue;

    @BindView(R.id.edt_amount)
    @Nullable
    PrefixEditText edtAmount;

    @BindView(R.id.edt_thickness)
    @Nullable
    ThicknessEditText edtThickness;

    @BindView(R.id.edtEnterRollNumber)
    @Nullable
    EditTextWithClearIcon edtEnterRollNumber;

    /**
     * Prefix for the amount field, taken from the adapter when the holder is created; it may be
     * null.
     */
    private String mCurrency;

    public PpfMaterialItemViewHolder(@NonNull View itemView, String currency) {
        super(itemView);
        ButterKnife.bind(itemView);
        this.mCurrency = currency;
    }

    @Override
    public void onBindData(PpfMaterial ppfMaterial) {

        edtItemName.setText(ppfMaterial.getName());

        // The picker-style display runs only when the layout has both the value text and the
        // select button.
        if (tvValue != null && btnSelected != null) {
            // A non-empty value is shown and the select button hidden; an empty value hides the
            // text and shows the button instead.
            if (!ppfMaterial.getValue().equalsIgnoreCase("")) {
                tvValue.setVisibility(View.VISIBLE);
                if (btnSelected != null) btnSelected.setVisibility(View.GONE);
                boolean haveSub = false;
                if (ppfMaterial.getItems() != null && !ppfMaterial.getItems().isEmpty()) {
                    // When an item's name matches the current value and that item has its own
                    // non-empty value, the two are joined. For example, a value "Gloss" with an
                    // item named "Gloss" whose value is "X" gives "Gloss - X". A match with an
                    // empty value stops the search and leaves the plain value shown.
                    for (PpfMaterial.Item item : ppfMaterial.getItems()) {
                        if (ppfMaterial.getValue().equalsIgnoreCase(item.getName())) {
                            if (item.getValue() != null && !item.getValue().equalsIgnoreCase("")) {
                                haveSub = true;
                                tvValue.setText(ppfMaterial.getValue() + " - " + item.getValue());
                                continue;
                            }
                            break;
                        }
                    }
                }
                if (!haveSub) {
                    // Percentage rows get a sign appended, so a value of "70" shows as "70%".
                    if (ppfMaterial.getName().equalsIgnoreCase("Percentage")) {
                        tvValue.setText(ppfMaterial.getValue() + "%");
                    } else
                        tvValue.setText(ppfMaterial.getValue());
                }
            } else {
                tvValue.setVisibility(View.GONE);
                if (btnSelected != null) btnSelected.setVisibility(View.VISIBLE);
            }

            // Both views open the same picker, and getAdapterPosition is read at click time, so
            // the position stays current even after rows move.
            tvValue.setOnClickListener(view -> {
                if (getListener() != null)
                    getListener().onItemClick(ppfMaterial, getAdapterPosition());
            });

            btnSelected.setOnClickListener(view -> {
                if (getListener() != null)
                    getListener().onItemClick(ppfMaterial, getAdapterPosition());
            });
        }

        // The hint joins the localized "enter" word with the row name, and the field starts from
        // the stored value.
        if (ppfMaterial.getName().equalsIgnoreCase("Roll Number") && edtEnterRollNumber != null) {
            String enterRollNumber = getContext().getString(R.string.enter) + " " + ppfMaterial.getName();
            edtEnterRollNumber.setHint(enterRollNumber);
            edtEnterRollNumber.setText(ppfMaterial.getValue());
            edtEnterRollNumber.setOnEditorActionListener((v, actionId, event) -> {

                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO) {

                    // Blank input is not reported, and surrounding whitespace is trimmed before
                    // sending.
                    if (getListener() != null && !TextUtils.isEmpty(edtEnterRollNumber.getText().toString()))
                        getListener().inputValueMaterial(getAdapterPosition(), edtEnterRollNumber.getText().toString().trim());

                }
                // Returning false leaves the action unhandled, so the keyboard's default handling
                // for it still runs.
                return false;
            });
        }

        if (ppfMaterial.getName().equalsIgnoreCase("Material Cost")
                || ppfMaterial.getName().equalsIgnoreCase("Remove Old Tint")) {
            if (edtAmount != null) {
                // The amount is shown behind the currency prefix; on an action the prefix is
                // stripped and the text converted to a double before it is reported.
                edtAmount.setPrefix(mCurrency);
                edtAmount.setText(CommonUtil.double2Str(ppfMaterial.getAmount()));
                edtAmount.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEND ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_GO) {
                        if (getListener() != null) {
                            double amount = CommonUtil.convertStringToDouble(edtAmount.getValueNotPrefix());
                            getListener().inputAmountMaterial(getAdapterPosition(), amount);
                        }
                    }
                    return false;
                });
            }
        }

        if (ppfMaterial.getName().equalsIgnoreCase("Thickness")) {
            if (edtThickness != null) {
                edtThickness.setPrefix("mm");

                // A stored value is parsed and reformatted with double2Str, while an empty one
                // shows "0.00" behind the "mm" prefix.
                if(!TextUtils.isEmpty(ppfMaterial.getValue())) {
                    double thickness = Double.parseDouble(ppfMaterial.getValue());
                    edtThickness.setText(CommonUtil.double2Str(thickness));
                }
                else edtThickness.setText("0.00");

                edtThickness.setOnEditorActionListener((v, actionId, event) -> {
                    double amount;
                    if (actionId == EditorInfo.IME_ACTION_SEND ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_GO) {
                        if (getListener() != null) {
                            // An empty field is reported as "0.0"; otherwise the number goes back
                            // as its String.valueOf form, so "1.5" is sent as "1.5".
                            if (!TextUtils.isEmpty(edtThickness.getValueNotPrefix())) {
                                amount = CommonUtil.convertStringToDouble(edtThickness.getValueNotPrefix());
                                getListener().inputValueMaterial(getAdapterPosition(), String.valueOf(amount));
                            } else getListener().inputValueMaterial(getAdapterPosition(), "0.0");
                        }
                    }
                    return false;
                });
            }
        }
    }
}
