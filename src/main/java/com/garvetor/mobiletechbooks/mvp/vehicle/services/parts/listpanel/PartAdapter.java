/*
 * Shows a list of vehicle parts and lets the user edit each part in place: name, number, list
 * price, cost, received flag and supplement. Edits are written straight back into the bound Part
 * object. The adapter holds a currency unit, a delete-mode flag and an estimate-flow flag.
 * onBindViewHolder copies the two flags into each holder and then delegates to the base class, so
 * the flags are already set when the row is bound. In delete mode a row offers only a selection
 * checkbox. Otherwise its listeners update the Part, recompute the supplement (amount minus
 * insurance paid, floored at zero) and notify the OnPartListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PartAdapter extends BaseRcvAdapter<Part, PartAdapter.OnPartListener> {
    private String mCurrencyUnit;
    private boolean isDeleteMode;
    private boolean mIsEstimateFlow;

    /**
     * isEstimatePart is stored as the estimate-flow flag. Both flags apply to every row.
     */
    public PartAdapter(
            @Nullable List<Part> itemList,
            @Nullable OnPartListener listener,
            String currencyUnit,
            boolean isDeleteMode,
            boolean isEstimatePart) {
        super(itemList, listener);
        this.mCurrencyUnit = currencyUnit;
        this.isDeleteMode = isDeleteMode;
        this.mIsEstimateFlow = isEstimatePart;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Part, OnPartListener> createViewHolderInstance(@NonNull ViewGroup parent,
                                                                            int viewType) {
        // attachToRoot is false because the list attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_parts_item,
                        parent,
                        false);
        // The currency unit becomes the prefix of the holder's amount fields once, at creation.
        return new PartHolder(itemView, mCurrencyUnit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Part, OnPartListener> holder, int position) {
        // Holders are reused across rows, so the flags are set again on every bind, before the
        // base class binds the item.
        if (holder instanceof PartHolder) {
            ((PartHolder) holder).setDeleteMode(isDeleteMode);
            ((PartHolder) holder).setIsEstimateFlow(mIsEstimateFlow);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Callbacks fire on these events: after the received flag changes, when the info icon is
     * clicked, when a row's selection changes, and after the keyboard listener of the list-price
     * or cost field runs.
     */
    public interface OnPartListener extends IBaseRcvListener<Part> {
        void onReceivedPart();

        void onViewInfo(Part part);

        void onPanelSelected(Part part, boolean newState);

        void updateAmountCostAndList(Part part);
    }

    public static class PartHolder extends BaseViewHolder<Part, OnPartListener> {
        @BindView(R.id.cb_choose_part) CheckBox mChoosePartView;
        @BindView(R.id.cb_part_received) CheckBox mPartReceivedView;
        @BindView(R.id.cb_part_supplement) CheckBox mPartSupplementView;
        @BindView(R.id.edt_part_name) EditTextWithClearIcon mPartNameView;
        @BindView(R.id.edt_part_number) EditTextWithClearIcon mPartNumberView;
        @BindView(R.id.edt_list_price_amount) PrefixEditText mListPriceAmountView;
        @BindView(R.id.edt_cost_amount) PrefixEditText mCostAmountView;
        @BindView(R.id.tv_part_type) TextView mPartTypeView;
        @BindView(R.id.iv_part_info) View mPartInfoView;
        @BindView(R.id.supplement_view) View supplementView;
        @BindView(R.id.edt_insurance_paid) PrefixEditText edtInsurancePaid;
        @BindView(R.id.tv_supp_amount) TextView tvSuppAmount;

        /**
         * Per-holder copies of the adapter flags, refreshed on every bind.
         */
        private boolean isDeleteMode;
        private boolean mIsEstimateFlow;

        /**
         * The bound view fields are used right after super(itemView), so they must already be
         * bound by then.
         */
        private PartHolder(@NonNull View itemView, String mCurrencyUnit) {
            super(itemView);
            mCostAmountView.setAddClearIcon(false);
            mListPriceAmountView.setAddClearIcon(false);
            mPartNameView.setAddClearIcon(false);
            mPartNumberView.setAddClearIcon(false);

            mCostAmountView.setPrefix(mCurrencyUnit);
            mListPriceAmountView.setPrefix(mCurrencyUnit);
            // The insurance-paid field carries the currency too, because supplement amounts are
            // formatted with its prefix.
            edtInsurancePaid.setPrefix(mCurrencyUnit);
        }

        public void setDeleteMode(boolean deleteMode) {
            isDeleteMode = deleteMode;
        }

        public void setIsEstimateFlow(boolean isEstimateFlow) {
            mIsEstimateFlow = isEstimateFlow;
        }

        @Override
        public void onBindData(Part item) {
            // The tag lets onViewInfo find the Part from the clicked view.
            mPartInfoView.setTag(item);

            mPartNameView.setText(item.getName());
            mPartNumberView.setText(item.getPartNumber());
            mCostAmountView.setText(CommonUtil.double2Str(item.getCost()));
            mListPriceAmountView.setText(CommonUtil.double2Str(item.getList()));
            mPartTypeView.setText(item.getClas());
            mChoosePartView.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
            // bind supplement data
            bindSupplementData(item.getSupplement());

            // The new listener is installed before setChecked. A recycled holder therefore never
            // reports to the previous row's item. If the view's old state differs from
            // item.isSelected(), this setChecked fires onPanelSelected for the current item.
            mChoosePartView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setSelected(isChecked);
                if (getListener() != null) {
                    getListener().onPanelSelected(item, isChecked);
                }
            });
            mChoosePartView.setChecked(item.isSelected());

            // Hidden by default; only a non-delete OEM row shows the info icon.
            mPartInfoView.setVisibility(View.INVISIBLE);
            supplementView.setVisibility(item.isHasSupplement() ? View.VISIBLE : View.GONE);
            mPartSupplementView.setChecked(item.isHasSupplement());

            if (!isDeleteMode) {
                mPartInfoView.setEnabled(true);
                mPartSupplementView.setEnabled(true);
                mPartReceivedView.setEnabled(true);

                edtInsurancePaid.setEnabled(true);

                // The part type is compared case-insensitively with the OEM label. For OEM parts,
                // name and number are locked, and their text listeners are cleared so listeners
                // left by an earlier item stop writing.
                if (item.getClas()
                        .equalsIgnoreCase(getContext().getString(R.string.part_type_oem))) {
                    mPartNameView.setEnabled(false);
                    mPartNumberView.setEnabled(false);
                    mPartInfoView.setVisibility(View.VISIBLE);

                    mPartNameView.setOnTextChangeListener(null);
                    mPartNumberView.setOnTextChangeListener(null);
                } else {
                    mPartNameView.setEnabled(true);
                    mPartNumberView.setEnabled(true);
                    mCostAmountView.setEnabled(true);
                    mListPriceAmountView.setEnabled(true);

                    mPartNameView.setOnTextChangeListener(item::setName);
                    mPartNumberView.setOnTextChangeListener(item::setPartNumber);
                }
                // A list-price edit sets both list and amount, then recomputes the supplement from
                // amount. Example: list 120 with an active supplement and insurance paid 50 gives
                // a supplement amount of 70.
                mListPriceAmountView.setOnTextChangeListener(s -> {
                    double newAmount = CommonUtil.convertStringToDouble(
                            mListPriceAmountView.getValueNotPrefix());
                    item.setList(newAmount);
                    item.setAmount(newAmount);
                    calculateSupplement(item.getSupplement(), item.getAmount());
                    tvSuppAmount.setText(CommonUtil.formatAmountToString(
                            item.getSupplement().getAmount(), edtInsurancePaid.getPrefix()));
                });
                // When the keyboard listener runs, the field's text is replaced with the stored
                // list value and the listener is asked to refresh totals.
                mListPriceAmountView.setOnKeyboardListener(s -> {
                    mListPriceAmountView.setText(CommonUtil.double2Str(item.getList()));
                    if (getListener() != null) {
                        getListener().updateAmountCostAndList(item);
                    }
                });
                // Cost edits are only stored. The supplement depends on amount, not cost.
                mCostAmountView.setOnTextChangeListener(s -> {
                    item.setCost(CommonUtil.convertStringToDouble(mCostAmountView.getValueNotPrefix()));
                });
                mCostAmountView.setOnKeyboardListener(s -> {
                    mCostAmountView.setText(CommonUtil.double2Str(item.getCost()));
                    if (getListener() != null) {
                        getListener().updateAmountCostAndList(item);
                    }
                });
                mPartReceivedView.setChecked(item.isReceived());
                // Toggles whether the supplement is active and shows or hides its panel. When the
                // supplement is inactive, calculateSupplement counts insurance paid as 0. With
                // amount 120 the supplement becomes 120, and bindSupplementData writes 0 back into
                // the insurance field.
                mPartSupplementView.setOnClickListener(v -> {
                    Supplement supplement = item.getSupplement();
                    supplement.setActive(!supplement.isActive());
                    if (supplement.isActive()) {
                        supplementView.setVisibility(View.VISIBLE);
                    } else {
                        supplementView.setVisibility(View.GONE);
                    }
                    calculateSupplement(supplement, item.getAmount());
                    bindSupplementData(supplement);
                });

                // Rewrites the typed insurance value in the formatted form produced by double2Str.
                edtInsurancePaid.setOnKeyboardListener(value -> {
                    double insurancePaid = CommonUtil.convertStringToDouble(
                            edtInsurancePaid.getValueNotPrefix());

                    edtInsurancePaid.setText(CommonUtil.double2Str(insurancePaid));
                });
                // Each keystroke in the insurance field recomputes the supplement and refreshes
                // its label.
                edtInsurancePaid.setOnTextChangeListener(s -> {
                    calculateSupplement(item.getSupplement(), item.getAmount());
                    tvSuppAmount.setText(CommonUtil.formatAmountToString(
                            item.getSupplement().getAmount(), edtInsurancePaid.getPrefix()));
                });

                mPartReceivedView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setReceived(isChecked);
                    if (getListener() != null) getListener().onReceivedPart();
                });

            } else {
                // Delete mode disables every editing control, so only the selection checkbox stays
                // usable.
                mPartInfoView.setEnabled(false);
                mPartNameView.setEnabled(false);
                mPartNumberView.setEnabled(false);
                mCostAmountView.setEnabled(false);
                mListPriceAmountView.setEnabled(false);
                mPartSupplementView.setEnabled(false);
                mPartReceivedView.setEnabled(false);
                edtInsurancePaid.setEnabled(false);
            }

            // This runs last, so outside the estimate flow it overrides the supplement visibility
            // set above. The checkbox is made INVISIBLE rather than GONE, so the row keeps its
            // space.
            if (!mIsEstimateFlow) {
                supplementView.setVisibility(View.GONE);
                mPartSupplementView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Forwards the Part stored in the icon's tag during onBindData.
         */
        @OnClick(R.id.iv_part_info)
        public void onViewInfo(View view) {
            if (getListener() != null) {
                getListener().onViewInfo((Part) view.getTag());
            }
        }

        /**
         * Copies the stored insurance-paid and supplement amounts into the row, using the
         * insurance field's prefix as the currency.
         */
        private void bindSupplementData(Supplement supplement) {
            edtInsurancePaid.setText(CommonUtil.double2Str(supplement.getInsurancePaid()));
            tvSuppAmount.setText(
                    CommonUtil.formatAmountToString(supplement.getAmount(), edtInsurancePaid.getPrefix()));
        }

        /**
         * Insurance paid comes from the field only while the supplement is active, and is 0
         * otherwise. The supplement is totalAmt minus insurance paid, floored at 0. Example: total
         * 100 and paid 150 give -50, which is stored as 0.
         */
        private void calculateSupplement(Supplement supplement, double totalAmt) {
            double insurancePaid = supplement.isActive() ?
                    CommonUtil.convertStringToDouble(edtInsurancePaid.getValueNotPrefix()) : 0;
            double suppAmt = totalAmt - insurancePaid;

            supplement.setInsurancePaid(insurancePaid);
            supplement.setAmount(suppAmt < 0 ? 0 : suppAmt);
        }
    }
}
