/*
 * RecyclerView adapter for the add-on rows of a hail detail screen, over a list of plain Objects.
 * getItemViewType assigns a row type: the last position is the hail count row (4), an over-size
 * HailMatrixAddOn is 2, any other add-on is 1, and anything else is 0.
 * createNormalViewHolderInstance turns 1 into ViewNormal, 2 into ViewOversizeDent, and every other
 * type into HailCountHolder. The adapter keeps a dent amount that it pushes into each add-on
 * holder at bind time, plus a one-shot clear-all flag. Row edits change the HailMatrixAddOn in
 * place and are reported through OnAddOnDataChangeListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rangeBar.CustomSlider;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class AddOnDetailAdapter extends BaseRcvWithCustomActionAdapter<Object, AddOnDetailAdapter.OnAddOnDataChangeListener> {

    /**
     * One-shot flag: the next HailCountHolder bind consumes it and sets it back to false.
     */
    private boolean isClearAll;
    /**
     * Copied into each add-on holder only during onBindViewHolder, so a new value shows once rows
     * are rebound.
     */
    private double mDentAmount;
    /**
     * Fixed at construction and handed to every holder.
     */
    private String mCurrencyUnit;

    AddOnDetailAdapter(List<Object> data, String currencyUnit, OnAddOnDataChangeListener listener) {
        super(data, listener);
        mCurrencyUnit = currencyUnit;
    }

    public void setClearAll(boolean clearAll) {
        isClearAll = clearAll;
    }

    /**
     * Only stores the value; rows keep their old amount until they are rebound.
     */
    public void setDentAmount(double dentAmount) {
        this.mDentAmount = dentAmount;
    }

    public double getDentAmount() {
        return mDentAmount;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Object, OnAddOnDataChangeListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        View itemView;
        LayoutInflater parentInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            itemView = parentInflater.inflate(R.layout.item_add_on_detail, parent, false);
            return new ViewNormal(itemView, mCurrencyUnit);
        } else if (viewType == 2) {
            itemView = parentInflater.inflate(R.layout.item_over_size_dent, parent, false);
            return new ViewOversizeDent(itemView, mCurrencyUnit);
        } else {
            itemView = parentInflater.inflate(R.layout.item_hail_count, parent, false);
            return new HailCountHolder(itemView, mCurrencyUnit);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object, OnAddOnDataChangeListener> rcvViewHolder, int position) {
        // The dent amount is given to the holder before the base bind, so amounts computed while
        // that bind runs use the current value.
        if (rcvViewHolder instanceof BaseHailMatrixHolder) {
            BaseHailMatrixHolder holder = (BaseHailMatrixHolder) rcvViewHolder;
            holder.setDentAmount(mDentAmount);
        } else if (rcvViewHolder instanceof HailCountHolder) {
            if (isClearAll) {
                ((HailCountHolder) rcvViewHolder).clearAll();
                // Cleared at once, so a later rebind of the count row keeps what the user entered.
                isClearAll = false;
            }
        }
        super.onBindViewHolder(rcvViewHolder, position);
    }

    /**
     * Example: with five items, position 4 gives 4 whatever its item, and an over-size add-on at
     * position 1 gives 2.
     */
    @Override
    public int getItemViewType(int position) {

        // The last row is always the hail count row
        if (position == getItemCount() - 1) {
            return 4;
        } else {
            Object item = getItem(position);
            if (item instanceof HailMatrixAddOn) {
                if (((HailMatrixAddOn) item).getType() == HailMatrixAddOn.TYPE_BODY_AS_OVER_SIDE) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.add_custom_addon;
    }

    /**
     * Over-size dent row with a switch, a quantity stepper and a per-unit amount. It is static and
     * holds no adapter reference.
     */
    static class ViewOversizeDent extends BaseHailMatrixHolder {
        @BindView(R.id.sw_check_oversize)
        SwitchCompat swCheckOverSize;
        @BindView(R.id.ed_name_oversize)
        TextView tvNameOverSide;
        @BindView(R.id.tv_amount_oversize)
        TextView tvAmountOverSize;
        @BindView(R.id.tv_each)
        TextView tvEach;
        @BindView(R.id.turn_down)
        ImageView tvDown;
        @BindView(R.id.turn_up)
        ImageView tvUp;
        @BindView(R.id.ed_num)
        EditTextWithClearIcon edNum;
        @BindView(R.id.ed_each_oversize)
        PrefixEditText edtEachAmount;
        @BindView(R.id.ll_quantity_control)
        View llQuantityControl;

        /**
         * The base constructor has already bound the views, so the numeric fields can have their
         * clear icons turned off here.
         */
        ViewOversizeDent(View viewItem, String currencyUnit) {
            super(viewItem, currencyUnit);
            edtEachAmount.setAddClearIcon(false);
            edNum.setAddClearIcon(false);
        }

        @Override
        public void onBindData(Object item) {
            bind((HailMatrixAddOn) item);
        }

        private void toggleView(HailMatrixAddOn addOnBean) {
            if (addOnBean.isActive()) {
                tvAmountOverSize.setVisibility(View.VISIBLE);
                llQuantityControl.setVisibility(View.VISIBLE);
                edtEachAmount.setVisibility(View.VISIBLE);
            } else {
                tvAmountOverSize.setVisibility(View.GONE);
                llQuantityControl.setVisibility(View.GONE);
                edtEachAmount.setVisibility(View.GONE);
            }
        }

        /**
         * Flips the stored active state rather than reading isChecked. When turned on, a quantity
         * of 0 is sent as "1" and any other quantity is sent again as it is. When turned off, "0"
         * is sent.
         */
        private void handleSwitcher(HailMatrixAddOn addOnBean) {
            addOnBean.setActive(!addOnBean.isActive());
            if (addOnBean.isActive()) {
                tvEach.setVisibility(View.VISIBLE);
                if (addOnBean.getQuantity() == 0) {
                    addOnBean.setDataQuantity(String.valueOf(1));
                } else {
                    addOnBean.setDataQuantity(String.valueOf(addOnBean.getQuantity()));
                }
            } else {
                tvEach.setVisibility(View.GONE);
                addOnBean.setDataQuantity(String.valueOf(0));
            }
            // Recomputes the total and reports the row to the listener.
            handleItem(addOnBean, tvAmountOverSize);
        }

        void bind(HailMatrixAddOn addOnBean) {
            tvNameOverSide.setText(addOnBean.getName());
            updateAmount(addOnBean, tvAmountOverSize);
            toggleView(addOnBean);
            // The old listener is detached first, so setting the checked state on a recycled row
            // cannot call handleSwitcher and flip the active flag.
            swCheckOverSize.setOnCheckedChangeListener(null);
            swCheckOverSize.setChecked(addOnBean.isActive());
            // Each bind replaces the lambda, so it always acts on the add-on currently shown.
            swCheckOverSize.setOnCheckedChangeListener((buttonView, isChecked) -> handleSwitcher(addOnBean));
            edNum.setText(String.valueOf(addOnBean.getQuantity()));

            edNum.setOnKeyboardListener(text -> {
                // The typed text goes to setDataQuantity as a string; the model parses it.
                addOnBean.setDataQuantity(text.getText().toString());
                handleItem(addOnBean, tvAmountOverSize);

            });

            // Both text fields lose focus, then the quantity steps down and is written back into
            // edNum so the field shows the model's value.
            tvDown.setOnClickListener(view -> {
                edtEachAmount.clearFocus();
                edNum.clearFocus();
                addOnBean.setQuantityMinute();
                edNum.setText(String.valueOf(addOnBean.getQuantity()));
                handleItem(addOnBean, tvAmountOverSize);
            });

            tvUp.setOnClickListener(view -> {
                edtEachAmount.clearFocus();
                edNum.clearFocus();
                addOnBean.setQuantityPlus();
                edNum.setText(String.valueOf(addOnBean.getQuantity()));
                handleItem(addOnBean, tvAmountOverSize);
            });

            // The currency prefix is only for display; getValueNotPrefix reads the number without
            // it.
            edtEachAmount.setPrefix(getCurrencyUnit());
            edtEachAmount.setText(CommonUtil.double2Str(addOnBean.getEachAmount()));

            edtEachAmount.setOnKeyboardListener(text -> {
                addOnBean.setDataEachAmount(edtEachAmount.getValueNotPrefix());
                handleItem(addOnBean, tvAmountOverSize);

            });

            // Matches the each label to the stored active state, as handleSwitcher does on each
            // toggle.
            if (addOnBean.isActive()) {
                tvEach.setVisibility(View.VISIBLE);
            } else {
                tvEach.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a regular or custom add-on with a switch, a name and a percent slider.
     */
    public class ViewNormal extends BaseHailMatrixHolder {
        @BindView(R.id.ed_name_add_on)
        EditTextWithClearIcon edName;
        @BindView(R.id.sw_check_add_on)
        Switch swCheck;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_amount_add_on)
        TextView tvAmount;
        @BindView(R.id.range_bar)
        CustomSlider rangeBar;

        ViewNormal(View view, String currencyUnit) {
            super(view, currencyUnit);
        }

        @Override
        public void onBindData(Object item) {
            bind((HailMatrixAddOn) item);
        }

        private void handleSwitcher(HailMatrixAddOn item) {
            // With a listener present, an add-on with an empty name is forced off and the listener
            // is told. With no listener, it toggles like any other.
            if (getListener() != null && TextUtils.isEmpty(item.getName())) {
                swCheck.setChecked(false);
                item.setActive(false);
                getListener().onAddonSelectedWithEmptyName();
            } else {
                item.setActive(!item.isActive());
                handleItem(item, tvAmount);
            }
        }

        private void toggleView(HailMatrixAddOn item) {
            if (item.isActive()) {
                tvPercent.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(View.VISIBLE);
                rangeBar.setVisibility(View.VISIBLE);
                rangeBar.calculateThumbIndicator();
            } else {
                tvPercent.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
                rangeBar.setVisibility(View.GONE);
            }
        }

        void bind(HailMatrixAddOn item) {

            updateAmount(item, tvAmount);

            toggleView(item);
            swCheck.setOnCheckedChangeListener(null);
            swCheck.setChecked(item.isActive());
            swCheck.setOnCheckedChangeListener((buttonView, isChecked) -> handleSwitcher(item));
            // Only custom add-ons have an editable name
            if (item.getType() == HailMatrixAddOn.TYPE_CUSTOM) {
                // Each keystroke writes the name into the model, and clearing the field brings the
                // hint back.
                edName.setEnabled(true);
                edName.setOnTextChangeListener(s -> {
                    item.setName(s);
                    if (TextUtils.isEmpty(item.getName())) {
                        edName.setHint(R.string.enter_custom_add_on);
                    }
                });
                if (TextUtils.isEmpty(item.getName())) {
                    edName.setHint(R.string.enter_custom_add_on);
                } else {
                    edName.setHint("");
                }
                edName.setOnKeyboardListener(text -> {
                    // Finishing input marks the add-on active only when the name is non-empty,
                    // then reports the row position.
                    item.setActive(!TextUtils.isEmpty(edName.getText()));
                    if (getListener() != null) {
                        getListener().onInputAddonNameDone(item, getAdapterPosition());
                    }
                });

            } else {
                // Built-in add-ons get no name listeners, so a recycled row that last showed a
                // custom add-on cannot write into this item.
                edName.setEnabled(false);
                edName.setOnTextChangeListener(null);
                edName.setOnKeyboardListener(null);
                edName.setHint("");
            }
            edName.setText(item.getName());
            // The percent is stored as a fraction; 0.25 shows as 25%, and the cast truncates, so
            // 0.333 shows 33%.
            int progress = (int) (item.getPercent() * 100);
            tvPercent.setText(progress + "%");
            rangeBar.setCurrentIndex(progress);

            rangeBar.setSeekBarListener(new CustomSlider.CustomSliderListener() {
                @Override
                public void onProgressChanging(int progress, boolean isMinus) {
                    if (isMinus) {
                        tvPercent.setText("-" + progress * 5 + "%");
                    } else {
                        tvPercent.setText(progress * 5 + "%");
                    }
                }

                @Override
                public void onProgressChanged(int progress, boolean isMinus) {
                    double value;
                    // Example: progress 4 with isMinus gives value -20, stored as -0.2. Progress
                    // 21 gives 105, which is above 100 and leaves the item unchanged.
                    double temp = progress * 5;
                    if (isMinus) {
                        value = temp * (-1);
                    } else {
                        value = temp;
                    }
                    if (value <= 100) {
                        item.setPercent(value / 100);
                        tvPercent.setText((int) value + "%");
                        updateAmount(item, tvAmount);
                        if (!swCheck.isChecked()) {
                            // Checking the switch runs handleSwitcher, which toggles active and
                            // reports the row.
                            swCheck.setChecked(true);
                        }
                        // Forces active to true whatever handleSwitcher's toggle left behind, so
                        // moving the slider always leaves the add-on on.
                        item.setActive(true);
                        if (getListener() != null) {
                            getListener().onItemClick(item, getAdapterPosition());
                        }

                    }
                }
            });
        }
    }

    /**
     * Shared base for the add-on rows. It holds the dent amount and currency unit used to format
     * amounts. Its constructor is private, but the nested row classes can still call it.
     */
    abstract static class BaseHailMatrixHolder extends BaseViewHolder<Object, OnAddOnDataChangeListener> {
        private double mDentAmount;
        private String mCurrencyUnit;

        private BaseHailMatrixHolder(@NonNull View itemView, String currencyUnit) {
            super(itemView);
            // Binds the subclass's annotated fields, so they are usable from each subclass
            // constructor body onward.
            ButterKnife.bind(this, itemView);
            mCurrencyUnit = currencyUnit;
        }

        double getDentAmount() {
            return mDentAmount;
        }

        void setDentAmount(double dentAmount) {
            this.mDentAmount = dentAmount;
        }

        protected String getCurrencyUnit() {
            return mCurrencyUnit;
        }

        /**
         * Refreshes the amount, then reports the add-on with its current adapter position.
         */
        void handleItem(HailMatrixAddOn addOnBean, TextView tvAmount) {
            updateAmount(addOnBean, tvAmount);
            if (getListener() != null) {
                getListener().onItemClick(addOnBean, getAdapterPosition());
            }


        }

        protected void updateAmount(HailMatrixAddOn addOnBean, TextView tvAmount) {

            // An inactive add-on passes 0 to showAmount, and an active one passes the holder's
            // dent amount.
            double percent = 0;
            if (addOnBean.isActive()) {
                percent = getDentAmount();
            }

            tvAmount.setText(addOnBean.showAmount(getCurrencyUnit(), percent));

        }
    }

    /**
     * Row callbacks. Of these, this adapter calls onItemClick, onInputAddonNameDone and
     * onAddonSelectedWithEmptyName.
     */
    public interface OnAddOnDataChangeListener extends IBaseRcvCustomActionListener<Object> {
        void onDentAmountChanged(double value);

        void onSizeChanged(int value);

        void onHourChanged(double value);

        void onInputAddonNameDone(HailMatrixAddOn addOnBean, int adapterPosition);

        void onWarningManualInputDentAmount();

        int onUKDentChanged(boolean item);

        /**
         * Overloads the boolean form, which returns an int; the two are told apart only by
         * parameter type.
         */
        void onUKDentChanged(int dent);

        void onUSDentChanged(int dent, String quantity);

        void onAddonSelectedWithEmptyName();
    }
}
