/*
 * Drives a RecyclerView list of dent price add-ons. In each row the user switches an add-on on or
 * off and tunes it, and every change is written straight back into the DentAddon and reported
 * through OnDentFactorListener. Items with addon type 0 get a percent row with a slider, and all
 * other items get an oversize row with a count and a unit price. The adapter holds the currency
 * unit and a default dent amount. It pushes the default into each percent holder on bind, where
 * calcAmountItem prices primary (section 0) add-ons and then re-prices secondary (section 1)
 * add-ons across the whole list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rangeBar.CustomSlider;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceADentFactorAdapter extends BaseRcvAdapter<DentAddon, PriceADentFactorAdapter.OnDentFactorListener> {
    private String mCurrencyUnit;
    /**
     * Base amount that percent add-ons are multiplied by; it stays 0 until setDefaultAmountDent is
     * called.
     */
    private double mDefaultAmountDent;

    public PriceADentFactorAdapter(@Nullable List<DentAddon> items, @Nullable OnDentFactorListener listener,
                                   String currencyUnit) {
        super(items, listener);
        this.mCurrencyUnit = currencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<DentAddon, OnDentFactorListener> createViewHolderInstance(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // View type 0 comes from getItemViewType for addon type 0; every other type falls through
        // to the oversize layout.
        if (viewType == 0) {
            View normalView = inflater.inflate(R.layout.item_priceadent_add_on_detail, viewGroup, false);
            // Percent rows also receive the adapter's data list so they can total other items when
            // pricing secondary add-ons.
            return new ViewNormal(normalView, mCurrencyUnit, getDataList());
        }
        View oversizeView = inflater.inflate(R.layout.item_over_size_dent, viewGroup, false);
        return new ViewOversizeDent(oversizeView, mCurrencyUnit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<DentAddon, OnDentFactorListener> holder, int position) {
        // The default amount is set on every bind, before the base bind, so a recycled holder
        // never keeps a value from an earlier bind.
        if (holder instanceof ViewNormal) {
            ((ViewNormal) holder).setDefaultAmountDent(mDefaultAmountDent);
        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemViewType(int position) {
        // Only addon type 0 maps to the percent row; for example, type 1 and type 2 both give view
        // type 1.
        if ((getItem(position)).getAddonType() == 0){
            return 0;
        }
        return 1;
    }

    /**
     * Already bound rows see the new value only when they are bound again, because no refresh is
     * triggered here.
     */
    public void setDefaultAmountDent(double defaultAmountDent) {
        mDefaultAmountDent = defaultAmountDent;
    }

    // =================================================================================================================
    // View Holder
    // =================================================================================================================
    static class ViewNormal extends BaseViewHolder<DentAddon, OnDentFactorListener> {
        @BindView(R.id.tv_add_on_name)
        AppCompatTextView tvAddOnName;
        @BindView(R.id.sw_check_add_on)
        Switch swCheck;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_amount_add_on)
        TextView tvAmount;
        @BindView(R.id.range_bar)
        CustomSlider rangeBar;
        @BindView(R.id.tvLabel)
        AppCompatTextView tvLabel;
        @BindView(R.id.ctContent)
        View ctContent;
        @BindView(R.id.vGrayLine)
        View vGrayLine;
        private String mCurrencyUnit;
        private List<DentAddon> mLstAddons;
        private double mDefaultAmountDent;

        private ViewNormal(View itemView, String currencyUnit, List<DentAddon> lstAddon) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCurrencyUnit = currencyUnit;
            this.mLstAddons = lstAddon;
        }

        private void setDefaultAmountDent(double defaultAmountDent) {
            mDefaultAmountDent = defaultAmountDent;
        }

        /**
         * An inactive add-on always shows a formatted zero, whatever amount is stored on it.
         */
        private void setEachAmount(DentAddon item) {
            String amountFormat = CommonUtil.formatAmountToString(0d, mCurrencyUnit);
            amountFormat = item.isActive() ? CommonUtil.formatAmountToString(item.getAmount(), mCurrencyUnit) : amountFormat;
            tvAmount.setText(amountFormat);
        }

        @Override
        public void onBindData(DentAddon dentAddon) {
            // Label rows still run the pricing and switch setup below; only the label text is
            // visible, because the content block is hidden.
            if (dentAddon.isLabel()) {
                tvLabel.setText(dentAddon.getName());
                tvLabel.setVisibility(View.VISIBLE);
                ctContent.setVisibility(View.GONE);
                vGrayLine.setVisibility(View.GONE);
            } else {
                vGrayLine.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                ctContent.setVisibility(View.VISIBLE);
            }
            calcAmountItem(dentAddon);
            setEachAmount(dentAddon);
            tvAddOnName.setText(dentAddon.getName());
            swCheck.setChecked(dentAddon.isActive());

            swCheck.setOnClickListener(v -> {
                // The switch click flips the model flag itself instead of reading the switch
                // state, then re-prices so the amount text follows.
                dentAddon.setActive(!dentAddon.isActive());
                if (getListener() != null) {
                    getListener().onFactorSelection(dentAddon);
                }
                calcAmountItem(dentAddon);
                setEachAmount(dentAddon);
            });

            // The stored fraction is scaled and truncated; 0.25 shows "25%" and -0.1 shows "-10%".
            tvPercent.setText(((int) (dentAddon.getPercent() * 100)) + "%");
            rangeBar.setCurrentIndex((int) (dentAddon.getPercent() * 100));
            rangeBar.setSeekBarListener(new CustomSlider.CustomSliderListener() {
                @Override
                public void onProgressChanging(int progress, boolean isNegative) {
                    if (isNegative) {
                        // While dragging, the label is progress times 5 with the slider's sign;
                        // progress 3 shows "15%" or "-15%".
                        tvPercent.setText("-" + progress * 5 + "%");
                    } else {
                        tvPercent.setText(progress * 5 + "%");
                    }
                }

                @Override
                public void onProgressChanged(int progress, boolean isNegative) {
                    // Each slider step is 5 percent
                    double percent = (dentAddon.getPercent() < 0) ? progress * -5 : progress * 5;
                    // Positive results above 100, which means progress above 20, are ignored,
                    // while negative results always pass.
                    if (percent <= 100) {
                        dentAddon.setPercent(percent / 100);
                        tvPercent.setText((int) percent + "%");
                        // Moving the slider switches the add-on on, so the switch is ticked to
                        // match the model before the listener is told.
                        if (!swCheck.isChecked()) {
                            swCheck.setChecked(true);
                        }
                        dentAddon.setActive(true);
                        if (getListener() != null) {
                            getListener().onFactorSelection(dentAddon);
                        }
                        calcAmountItem(dentAddon);
                        setEachAmount(dentAddon);
                    }
                }
            });
            int space_normal = getContext().getResources().getDimensionPixelSize(R.dimen.normal);
            // With bottom padding enabled, the row gets the button height below it; otherwise it
            // gets the normal spacing above and below.
            if (isEnableBottomPadding()) {
                int marginBottom = getContext().getResources().getDimensionPixelSize(R.dimen.button_height);
                itemView.setPadding(0, space_normal, 0, marginBottom);
            } else {
                int marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.normal);
                itemView.setPadding(0, marginTop, 0, space_normal);
            }
        }


        private List<DentAddon> getSecondaryAddon() {
            List<DentAddon> arr = new ArrayList<>();
            // A null list yields an empty result, so calcAmountItem then skips the secondary pass.
            if (mLstAddons != null) {
                for (DentAddon addon : mLstAddons) {
                    if (addon.getSection() == 1) {
                        arr.add(addon);
                    }
                }
            }
            return arr;
        }

        // Secondary add-ons are priced on the default amount plus all active primary add-ons
        private void calcAmountItem(DentAddon dentAddon) {
            // Only primary add-ons are priced from their own fields. Type 1 uses quantity times
            // unit price, and other types use the default amount times the percent: 200 × 0.25
            // gives 50.
            if (dentAddon.getSection() == 0) {
                if (dentAddon.getAddonType() == 1){
                    dentAddon.setAmount(dentAddon.getQuantity() * dentAddon.getEachAmount());
                }else{
                    dentAddon.setAmount(mDefaultAmountDent * dentAddon.getPercent());
                }
            }
            List<DentAddon> secondaryItems = getSecondaryAddon();
            if (secondaryItems.size() > 0) {
                double amountNormalOver = 0;
                // The base is the sum of the amounts of active primary add-ons; inactive ones add
                // nothing even though their amount may be non-zero.
                if (mLstAddons != null) {
                    for (DentAddon addon : mLstAddons) {
                        if (addon.getSection() == 0 && addon.isActive()) {
                            amountNormalOver += addon.getAmount();
                        }
                    }
                }
                // Only active secondaries are re-priced: with a default of 200 and active
                // primaries of 50 and 30, a 0.1 secondary becomes 280 × 0.1 = 28. This updates
                // other rows' models, but their text changes only when they are bound again.
                for (DentAddon addon : secondaryItems) {
                    if (addon.isActive()) {
                        if (addon.getAddonType() == 1) {
                            addon.setAmount(addon.getQuantity() * addon.getEachAmount());
                        } else {
                            addon.setAmount((mDefaultAmountDent + amountNormalOver) * addon.getPercent());
                        }
                    }
                }
            }
        }
    }

    /**
     * Row for items whose addon type is not 0, priced as a count times a unit price.
     */
    static class ViewOversizeDent extends BaseViewHolder<DentAddon, OnDentFactorListener> {
        @BindView(R.id.ed_name_oversize)
        TextView tvNameOverSide;
        @BindView(R.id.sw_check_oversize)
        SwitchCompat swCheckOverSize;
        @BindView(R.id.tv_amount_oversize)
        TextView tvAmountOverSize;
        @BindView(R.id.turn_up)
        ImageView tvUp;
        @BindView(R.id.turn_down)

        ImageView tvDown;
        @BindView(R.id.ed_num)
        EditTextWithClearIcon edNum;

        @BindView(R.id.ed_each_oversize)
        PrefixEditText edtEachAmount;
        private String mCurrencyUnit;
        @BindView(R.id.tv_each)
        TextView tvEach;

        /**
         * Both number fields are built without their clear icon.
         */
        private ViewOversizeDent(View itemView, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mCurrencyUnit = currencyUnit;
            edtEachAmount.setAddClearIcon(false);
            edNum.setAddClearIcon(false);

        }

        /**
         * Unlike the percent row, the shown amount is computed here from quantity and unit price
         * and ignores the active flag.
         */
        private void setEachAmount(DentAddon item) {
            double amountValue = item.getQuantity() * item.getEachAmount();
            String amountFormat =  CommonUtil.formatAmountToString(amountValue, mCurrencyUnit);
            tvAmountOverSize.setText(amountFormat);
        }
        @Override
        public void onBindData(DentAddon dentAddon) {
            edtEachAmount.setPrefix(mCurrencyUnit);
            tvNameOverSide.setText(dentAddon.getName());
            setEachAmount(dentAddon);
            swCheckOverSize.setChecked(dentAddon.isActive());
            // The per-unit caption is shown only while the add-on is active, both on bind and
            // after each toggle.
            tvEach.setVisibility(dentAddon.isActive() ? View.VISIBLE : View.GONE);
            swCheckOverSize.setOnClickListener(v -> {
                dentAddon.setActive(!dentAddon.isActive());
                setEachAmount(dentAddon);
                tvEach.setVisibility(dentAddon.isActive() ? View.VISIBLE : View.GONE);
                if (getListener() != null) {
                    getListener().onFactorSelection(dentAddon);
                }
            });
            // The stored quantity is written before this bind's text listener is attached, so
            // restoring it is not taken as a user edit.
            edNum.setText(String.valueOf(dentAddon.getQuantity()));
            edNum.setOnTextChangeListener(s -> {
                // The typed text is parsed with CommonUtil.convertStringToInt, and the listener is
                // told only when the add-on is active.
                int newNum = CommonUtil.convertStringToInt(s);
                if (newNum != dentAddon.getQuantity()) { //To prevent call many function again
                    dentAddon.setQuantity(newNum);
                    setEachAmount(dentAddon);
                    if (getListener() != null && dentAddon.isActive()) {
                        getListener().onFactorSelection(dentAddon);
                    }
                }
            });
            // Restore the stored quantity on a keyboard event
            edNum.setOnKeyboardListener(text -> edNum.setText(String.valueOf(dentAddon.getQuantity())));

            tvDown.setOnClickListener((v) -> {
                // Focus is cleared on both fields before the count changes, and the new count is
                // written only to edNum, so the model is updated by edNum's text listener.
                edtEachAmount.clearFocus();
                edNum.clearFocus();
                int num = dentAddon.getQuantity();
                if (num > 0) {
                    num--; //Never go below zero
                }
                edNum.setText(String.valueOf(num));

            });
            tvUp.setOnClickListener((v) -> {
                edtEachAmount.clearFocus();
                edNum.clearFocus();
                // There is no upper bound on the count.
                int num = dentAddon.getQuantity() + 1;
                edNum.setText(String.valueOf(num));

            });

            edtEachAmount.setText(CommonUtil.double2Str(dentAddon.getEachAmount()));
            edtEachAmount.setOnKeyboardListener(text -> {
                // On a keyboard event the unit price is re-parsed without its currency prefix and
                // written back in CommonUtil.double2Str form.
                double newPriceService = CommonUtil.convertStringToDouble(edtEachAmount.getValueNotPrefix());
                edtEachAmount.setText(CommonUtil.double2Str(newPriceService));
            });
            edtEachAmount.setOnTextChangeListener(s -> {
                String amountValue = edtEachAmount.getValueNotPrefix(s);
                Editable editable = edNum.getText();
                // A null editable is read as a count of "0".
                String strNum = (editable != null) ? editable.toString() : "0";
                // The price is stored only when a listener exists and the add-on is active, and
                // only if the parsed price or the count in edNum differs from the model. For
                // example, edNum showing "3" while the model holds 2 passes even with the same
                // price.
                if (getListener() != null && dentAddon.isActive() &&
                        (dentAddon.getEachAmount() != CommonUtil.convertStringToDouble(amountValue) ||
                                dentAddon.getQuantity() != CommonUtil.convertStringToInt(strNum))) {
                    dentAddon.setEachAmount(CommonUtil.convertStringToDouble(amountValue));
                    setEachAmount(dentAddon);
                    getListener().onFactorSelection(dentAddon);
                }
            });

            int space_normal = getContext().getResources().getDimensionPixelSize(R.dimen.normal);
            if (isEnableBottomPadding()) {
                int marginBottom = getContext().getResources().getDimensionPixelSize(R.dimen.button_height);
                itemView.setPadding(0, space_normal, 0, marginBottom);
            } else {
                int marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.normal);
                itemView.setPadding(0, marginTop, 0, space_normal);
            }
        }
    }

    /**
     * Called after a row changes an add-on's active flag, percent, count or unit price; the item
     * is the DentAddon that was changed in place.
     */
    public interface OnDentFactorListener extends IBaseRcvListener<DentAddon> {
        void onFactorSelection(DentAddon item);
    }
}
