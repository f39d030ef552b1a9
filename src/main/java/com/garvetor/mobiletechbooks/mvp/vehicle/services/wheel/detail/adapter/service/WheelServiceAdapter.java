/*
 * Shows a checklist of wheel services, one editable row per WheelService, and the last row is
 * turned into an add-custom entry. createViewHolderInstance inflates each row and hands the
 * currency to WheelServiceHolder. Its onBindData copies the model into the views, chooses which
 * extra inputs (color, clear, paint code, finish) to show by matching the service name against
 * localized labels, and attaches listeners. Those listeners write edits straight into the
 * WheelService instance that was bound. Changes are reported to WheelServiceListener, which
 * recomputes totals, opens the color or clear selection, or adds a custom row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.adapter.service;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditTextInput;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.MathUtils;

import java.util.List;

/**
 * The currency is fixed at construction and used by every row as the prefix of its amount field.
 */
public class WheelServiceAdapter extends BaseRcvAdapter<WheelService, WheelServiceListener> {
    private String mCurrency;

    public WheelServiceAdapter(@Nullable List<WheelService> dataSource, String currency, @Nullable WheelServiceListener listener) {
        super(dataSource, listener);
        this.mCurrency = currency;
    }

    @NonNull
    @Override
    protected BaseViewHolder<WheelService, WheelServiceListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wheel_service_item, parent, false);
        return new WheelServiceHolder(view, mCurrency);
    }

    /**
     * A non-static inner class, so the handlers can call the adapter's getItemCount and
     * notifyDataSetChanged.
     */
    class WheelServiceHolder extends BaseViewHolder<WheelService, WheelServiceListener> {
        @BindView(R.id.cb_item_service)
        CheckBox cbItemService;
        @BindView(R.id.edt_item_service_name)
        EditTextWithClearIcon edtItemServiceName;
        @BindView(R.id.edt_item_amount)
        CustomEditText edtItemAmount;
        @BindView(R.id.row_color)
        RowSelectionWithLabel itemColor;
        @BindView(R.id.row_clear)
        RowSelectionWithLabel itemClear;
        @BindView(R.id.ll_paint_code)
        LinearLayout llPaintCode;
        @BindView(R.id.cet_paint_code)
        CustomEditTextInput cetPaintCode;
        @BindView(R.id.ll_finish)
        LinearLayout llFinish;
        @BindView(R.id.cet_finish)
        CustomEditTextInput cetFinish;
        @BindView(R.id.layout_services)
        View viewServices;
        @BindView(R.id.tv_add_custom)
        TextView tvAddCustom;
        @BindString(R.string.power_coat)
        String textPowerCoat;
        @BindString(R.string.power_coat_tpms_sleeve)
        String textPowerCoatTpmsSleeve;
        @BindString(R.string.custom_paint)
        String textCustomPaint;
        @BindString(R.string.hyper_finish)
        String textHyperFinish;
        @BindString(R.string.special_finish)
        String textSpecialFinish;
        @BindString(R.string.paint_center_caps)
        String textPaintCenterCaps;
        @BindString(R.string.paint_hubcaps)
        String textPaintHubcaps;
        @BindString(R.string.paint_calipers)
        String textPaintCalipers;
        @BindView(R.id.root_view)
        View rootView;


        WheelServiceHolder(@NonNull View itemView, String currency) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Keeps the holder out of the recycle pool so its views are never handed to another
            // WheelService. This matters because onBindData adds watchers without removing earlier
            // ones.
            setIsRecyclable(false);
            edtItemServiceName.setAddClearIcon(false);
            // The name field has no clear icon, and the amount field shows the currency ahead of
            // the number.
            edtItemAmount.setPrefix(currency);
        }

        @Override
        public void onBindData(WheelService data) {
            // Initial values are written before this bind attaches its own listeners.
            cbItemService.setChecked(data.isSelected());
            edtItemServiceName.setText(data.getName());
            edtItemAmount.setText(CommonUtil.double2Str(data.getPrice()));
            // The name is locked first and unlocked near the end of the bind only for custom rows.
            edtItemServiceName.setEnabled(false);
            // Nothing changes, not even the selected flag, when no listener is set. Unchecking
            // puts the default price into the amount field, and it also restores the model's price
            // when MathUtils.compareTwoDouble(price, 0) holds for the typed amount.
            cbItemService.setOnClickListener(v -> {
                if (getListener() != null) {
                    data.setSelected(cbItemService.isChecked());
                    if (!cbItemService.isChecked()) {
                        // A blank amount is treated as 0.
                        double price = edtItemAmount.getValue().isEmpty() ? 0 : Double.parseDouble(edtItemAmount.getValue());
                        if (MathUtils.compareTwoDouble(price, 0)) {
                            data.setPrice(data.getDefaultPrice());
                        }
                        edtItemAmount.setText(CommonUtil.double2Str(data.getDefaultPrice()));
                    }
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });

            // Service names are compared case-insensitively with localized labels, and any name
            // matching none of them falls to the last branch. Power coat, power coat with TPMS
            // sleeve and custom paint show color, clear and paint code, with each value shown only
            // when non-empty.
            if (textPowerCoat.equalsIgnoreCase(data.getName())
                    || textPowerCoatTpmsSleeve.equalsIgnoreCase(data.getName())
                    || textCustomPaint.equalsIgnoreCase(data.getName())) {
                itemColor.setVisibility(View.VISIBLE);
                itemClear.setVisibility(View.VISIBLE);
                llPaintCode.setVisibility(View.VISIBLE);
                llFinish.setVisibility(View.GONE);
                itemColor.showValue(!TextUtils.isEmpty(data.getColor()));
                itemColor.setValue(data.getColor());
                itemClear.showValue(!TextUtils.isEmpty(data.getClear()));
                itemClear.setValue(data.getClear());
                cetPaintCode.setText(data.getPaintCode());
            } else if (textHyperFinish.equalsIgnoreCase(data.getName())) {
                itemColor.setVisibility(View.VISIBLE);
                itemClear.setVisibility(View.GONE);
                llPaintCode.setVisibility(View.GONE);
                llFinish.setVisibility(View.GONE);
                itemColor.showValue(!TextUtils.isEmpty(data.getColor()));
                itemColor.setValue(data.getColor());
            } else if (textSpecialFinish.equalsIgnoreCase(data.getName())) {
                itemColor.setVisibility(View.GONE);
                itemClear.setVisibility(View.GONE);
                llPaintCode.setVisibility(View.GONE);
                llFinish.setVisibility(View.VISIBLE);
                cetFinish.setText(data.getSpecialService());
            } else if (textPaintCenterCaps.equalsIgnoreCase(data.getName())
                    || textPaintHubcaps.equalsIgnoreCase(data.getName())
                    || textPaintCalipers.equalsIgnoreCase(data.getName())) {
                // Center caps, hubcaps and calipers show color and clear but no paint code.
                itemColor.setVisibility(View.VISIBLE);
                itemClear.setVisibility(View.VISIBLE);
                llPaintCode.setVisibility(View.GONE);
                llFinish.setVisibility(View.GONE);
                itemColor.showValue(!TextUtils.isEmpty(data.getColor()));
                itemColor.setValue(data.getColor());
                itemClear.showValue(!TextUtils.isEmpty(data.getClear()));
                itemClear.setValue(data.getClear());
            } else {
                // Any other name hides all four optional inputs.
                itemColor.setVisibility(View.GONE);
                itemClear.setVisibility(View.GONE);
                llPaintCode.setVisibility(View.GONE);
                llFinish.setVisibility(View.GONE);
            }

            // Paint code and finish text are filled whichever branch ran, so a hidden field still
            // holds the model's value.
            cetPaintCode.setText(data.getPaintCode());
            // The keyboard action drops focus and hides the soft input. Returning false leaves the
            // action to the default handling as well.
            cetPaintCode.setOnEditorActionListener((v, actionId, event) -> {
                cetPaintCode.clearFocus();
                KeyboardUtil.hideSoftInput(cetPaintCode);
                return false;
            });
            cetPaintCode.setListener(() -> cetPaintCode.clearFocus());
            cetPaintCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty paint code stores the text and checks the row. Clearing the
                    // field changes nothing, so the model keeps its last code and its selection.
                    if (!TextUtils.isEmpty(s)) {
                        data.setPaintCode(String.valueOf(s));
                        data.setSelected(true);
                        cbItemService.setChecked(true);
                    }
                }
            });

            cetFinish.setText(data.getSpecialService());
            cetFinish.setOnEditorActionListener((v, actionId, event) -> {
                cetFinish.clearFocus();
                KeyboardUtil.hideSoftInput(cetFinish);
                return false;
            });
            cetFinish.setListener(() -> cetFinish.clearFocus());
            cetFinish.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule as the paint code: non-empty finish text is stored and selects the
                    // row, while an emptied field leaves the model untouched.
                    if (!TextUtils.isEmpty(s)) {
                        data.setSpecialService(String.valueOf(s));
                        data.setSelected(true);
                        cbItemService.setChecked(true);
                    }
                }
            });

            // Color and clear choices are passed to the listener together with the model and this
            // row's current adapter position.
            itemColor.setRowSelectListener(value -> getListener().onColorSelection(data, getAdapterPosition()));
            itemClear.setRowSelectListener(value -> getListener().onClearSelection(data, getAdapterPosition()));

            tvAddCustom.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onAddCustom();
                }
            });

            // For custom rows only, every keystroke in the name is stored in the model and the
            // screen is asked to refresh its custom-row UI.
            if (data.isCustomLayout()) {
                edtItemServiceName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (getListener() != null) {
                            data.setName(s.toString());
                            getListener().onUpdateCustomUI();
                        }
                    }
                });
            }

            // The name field ends up editable only for custom rows, which overrides the earlier
            // lock.
            edtItemServiceName.setEnabled(data.isCustomLayout());
            // The last row shows the "add custom" action instead of the service details
            if (getAdapterPosition() == getItemCount() - 1) {
                tvAddCustom.setVisibility(View.VISIBLE);
                viewServices.setVisibility(View.GONE);
                edtItemServiceName.setOnTextChangeListener(data::setName);
                edtItemServiceName.setOnClickListener(v -> {
                    edtItemServiceName.requestFocus();
                });
            } else {
                tvAddCustom.setVisibility(View.GONE);
                viewServices.setVisibility(View.VISIBLE);
                // Other rows drop any click handler on the name field.
                edtItemServiceName.setOnClickListener(null);
            }

            // Amount edits recompute the total after every change when a listener exists. A blank
            // field stores price 0. Otherwise the parsed price is stored, and a positive price
            // re-asserts selection only when the box is already checked, so an unchecked row stays
            // unchecked while typing.
            edtItemAmount.setListener(new CustomEditText.OnCustomEditTextListener() {
                @Override
                public void onTextChange(String text) {
                    if(TextUtils.isEmpty(text)) {
                        data.setPrice(0);
                    } else {
                        data.setPrice(CommonUtil.convertStringToDouble(text));
                        if (data.getPrice() > 0) {
                            if (cbItemService.isChecked()) {
                                data.setSelected(true);
                                cbItemService.setChecked(true);
                            }
                        }
                    }
                    if(getListener() != null) {
                        getListener().onUpdateTotal();
                    }
                }

                @Override
                public void onFocusChange(boolean hasFocus) {
                    // Focus on the amount field is mirrored into the model's refresh flag.
                    data.setRefresh(hasFocus);
                }

                @Override
                public void closeKeyboard() {
                    // Closing the keyboard selects the row when the price is positive; for
                    // example, typing 25 and closing checks the box. The field is then rewritten
                    // in double2Str format.
                    if (data.getPrice() > 0) {
                        data.setSelected(true);
                        cbItemService.setChecked(true);
                    }
                    edtItemAmount.setText(CommonUtil.double2Str(data.getPrice()));
                    if(getListener() != null) {
                        getListener().onUpdateTotal();
                        // After the total is updated, every row is rebound so all rows reflect the
                        // models; this happens only when a listener exists.
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

}
