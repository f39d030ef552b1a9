/*
 * RecyclerView adapter for the dent pricing list, with Dent rows shown by DentDamageHolder and a
 * SmallDing row shown by SmallDingHolder. User edits are written straight into those model
 * objects, and the listener's onAmountChange is then called so the owner can recompute totals. The
 * view type comes from a row's position relative to the end of the list, not from the item's
 * class. Default pricing values must be set before holders are created, because each dent holder
 * receives them only once, at creation.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.SmallDing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PriceADentDamageAdapter extends BaseRcvWithCustomActionAdapter<Object, IDentDamageListener> {
    /**
     * Currency prefix shown in every amount field and passed on to the total label format.
     */
    private final String mCurrencyUnit;
    private PriceADentDefault mPriceADentDefaultValue;

    public PriceADentDamageAdapter(@Nullable List<Object> objectList, @Nullable IDentDamageListener iBaseRcvListener, String currencyUnit) {
        super(objectList, iBaseRcvListener);
        this.mCurrencyUnit = currencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Object, IDentDamageListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        // Type 1 gets a dent holder, and any other type that reaches this method gets a small-ding
        // holder.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.layout_price_a_dent_damage_item, parent, false);
            DentDamageHolder holder = new DentDamageHolder(itemView, mCurrencyUnit);
            // The defaults are handed over only here, so a later setPriceADentDefaultValue call
            // does not reach holders that already exist.
            holder.setPriceADentDefaultValue(mPriceADentDefaultValue);
            return holder;
        } else {
            View itemView = inflater.inflate(R.layout.layout_smalldding, parent, false);
            return new SmallDingHolder(itemView, mCurrencyUnit);
        }
    }

    /**
     * Affects only holders created after this call.
     */
    public void setPriceADentDefaultValue(PriceADentDefault priceADentDefaultValue) {
        this.mPriceADentDefaultValue = priceADentDefaultValue;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return getDataList() == null ? 0 : getDataList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 2 are type 1, position 3 is type 4 and position 4 is type
        // 2. With a single item, position 0 equals count minus 1 and is type 2.
        if (position == getItemCount() - 2) {
            return 4;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected int getCustomTitleRes() {
        // Supplies the add-dent string resource to the base adapter's custom title hook.
        return R.string.add_dent;
    }

    static class DentDamageHolder extends BaseViewHolder<Object, IDentDamageListener> {
        @BindView(R.id.tvLabel)
        AppCompatTextView mLabel;
        @BindView(R.id.tvDamageContent)
        AppCompatTextView mRepairContent;
        @BindView(R.id.tvEdit)
        AppCompatTextView mEditDent;
        @BindView(R.id.edtInputAmount)
        PrefixEditText mInputAmount;
        @BindView(R.id.ivDelete)
        ImageView mDeleteIcon;
        /**
         * Used only to build the repair description text for each dent.
         */
        private PriceADentDefault mPriceADentDefaultValue;

        private DentDamageHolder(@NonNull View itemView, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The amount field shows the currency unit as a non-editable prefix.
            mInputAmount.setPrefix(currencyUnit);
        }

        private void setPriceADentDefaultValue(PriceADentDefault priceADentDefaultValue) {
            this.mPriceADentDefaultValue = priceADentDefaultValue;
        }

        @Override
        public void onBindData(Object object) {
            // A non-Dent item leaves the row views as they were.
            if (object instanceof Dent) {
                Dent item = (Dent) object;
                // The label number is the row position plus one, so position 0 reads as dent 1.
                mLabel.setText(getContext().getString(R.string.dent_num, getAdapterPosition() + 1));
                mInputAmount.setText(CommonUtil.double2Str(item.getAmount()));
                mEditDent.setText(R.string.edit_dent);
                // The Dent is stored as the tag so onClick can read it back. An untagged view
                // makes onClick ignore the tap.
                mEditDent.setTag(item);
                mDeleteIcon.setTag(item);
                mRepairContent.setText(item.getDescNote(getContext(), mPriceADentDefaultValue));

                // The text listener is replaced on each bind so that edits write into the item
                // bound now, not into one from an earlier bind.
                mInputAmount.setOnTextChangeListener(s -> {
                    if (getListener() != null) {
                        // The currency prefix is stripped before the text is parsed to a double,
                        // and the amount is stored only when a listener is present.
                        item.setAmount(CommonUtil.convertStringToDouble(mInputAmount.getValueNotPrefix(s)));
                        getListener().onAmountChange();
                    }
                });
            }
        }

        @OnClick({R.id.tvEdit, R.id.ivDelete})
        public void onClick(View v) {
            Object object = v.getTag();
            if (object == null || getListener() == null)
                return;
            switch (v.getId()) {
                case R.id.tvEdit:
                    Dent item = (Dent) object;
                    // Edit passes the tagged Dent together with the position.
                    getListener().onEditDent(item, getAdapterPosition());
                    break;
                case R.id.ivDelete:
                    // Delete passes only the position, and the listener decides what to remove.
                    getListener().onDeleteDent(getAdapterPosition());
                    break;
            }
        }
    }

    public static class SmallDingHolder extends BaseViewHolder<Object, IDentDamageListener> {
        @BindView(R.id.cb_smallding_selected)
        CheckBox cbSelection;
        @BindView(R.id.turn_up)
        View viewTurnUp;
        @BindView(R.id.turn_down)
        View viewTurnDown;
        @BindView(R.id.edt_smallding_quantity)
        EditTextWithClearIcon edtSmalldingQuantity;
        @BindView(R.id.edt_each_amount)
        PrefixEditText edtEachAmount;
        @BindView(R.id.tv_smallding_amount)
        AppCompatTextView tvSmalldingAmount;

        private SmallDingHolder(@NonNull View itemView, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            edtEachAmount.setPrefix(currencyUnit);
            // Neither field in this row shows a clear icon.
            edtEachAmount.setAddClearIcon(false);
            edtSmalldingQuantity.setAddClearIcon(false);
        }

        @Override
        public void onBindData(Object object) {
            if (!(object instanceof SmallDing)) {
                return;
            }

            SmallDing item = (SmallDing) object;
            // The checkbox is derived from the quantity, so a quantity of 0 shows unchecked.
            cbSelection.setChecked(item.getQuantity() > 0);
            edtSmalldingQuantity.setText(String.valueOf(item.getQuantity()));
            edtEachAmount.setText(CommonUtil.double2Str(item.getEachAmount()));
            updateAmount(item);

            // Checking with a quantity of 0 sets the quantity to 1, so with an each-amount of 25
            // the total becomes 25. Unchecking resets the quantity to 0 whatever it was.
            cbSelection.setOnClickListener(v -> {
                if (cbSelection.isChecked()) {
                    if (item.getQuantity() == 0) {
                        item.setQuantity(1);
                        edtSmalldingQuantity.setText(String.valueOf(1));
                    }
                } else {
                    item.setQuantity(0);
                    edtSmalldingQuantity.setText(String.valueOf(0));

                }
                updateAmount(item);
                if (getListener() != null) getListener().onAmountChange();
            });
            // Decrement stops at 0. In this handler only reaching 0 calls the listener, and the
            // total label is not updated here.
            viewTurnDown.setOnClickListener(v -> {
                int value = item.getQuantity();
                if (value > 0) value -= 1;

                item.setQuantity(value);
                edtSmalldingQuantity.setText(String.valueOf(value));
                if (value == 0) {
                    cbSelection.setChecked(false);
                    if (getListener() != null) getListener().onAmountChange();
                }
            });
            // Increment has no upper limit and ticks the checkbox if it was clear. For example, a
            // quantity of 0 becomes 1 and the row is checked.
            viewTurnUp.setOnClickListener(v -> {
                int value = item.getQuantity();
                item.setQuantity(value + 1);

                if (!cbSelection.isChecked())
                    cbSelection.setChecked(true);

                edtSmalldingQuantity.setText(String.valueOf(value + 1));
            });
            // Text changes refresh the total only while the row is checked. The quantity is not
            // parsed here, so the item keeps the value set by the step views, the checkbox or the
            // keyboard action.
            edtSmalldingQuantity.setOnTextChangeListener(s -> {
                if (cbSelection.isChecked()) {
                    updateAmount(item);
                    if (getListener() != null) getListener().onAmountChange();
                }
            });
            // On the keyboard action the typed text is parsed to an int and stored as the
            // quantity, and null text counts as 0. The total and listener are updated only while
            // checked.
            edtSmalldingQuantity.setOnKeyboardListener(textView -> {
                Editable s = edtSmalldingQuantity.getText();
                int value = s != null ? CommonUtil.convertStringToInt(s.toString()) : 0;
                item.setQuantity(value);
                if (cbSelection.isChecked()) {
                    updateAmount(item);
                    if (getListener() != null) getListener().onAmountChange();
                }
            });
            edtEachAmount.setOnKeyboardListener(textView -> {
                // Null text gives 0. Otherwise the prefix is removed before the text is parsed to
                // a double.
                double eachAmount = edtEachAmount.getText() != null ? CommonUtil.convertStringToDouble(edtEachAmount.getValueNotPrefix()) : 0d;
                item.setEachAmount(eachAmount);
                if (cbSelection.isChecked()) {
                    updateAmount(item);
                    if (getListener() != null) getListener().onAmountChange();
                }
            });
        }

        /**
         * The total is each-amount times quantity, formatted with the field's prefix, so 12.5 × 4
         * shows as 50 with the currency unit.
         */
        private void updateAmount(SmallDing smallDing) {
            tvSmalldingAmount.setText(CommonUtil.formatAmountToString(smallDing.getEachAmount() * smallDing.getQuantity(), edtEachAmount.getPrefix()));
        }
    }
}
