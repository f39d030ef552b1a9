/*
 * Feeds a RecyclerView list of remove-and-install rows, choosing one of five row holders from each
 * RemoveInstallItem's item type and binding its data. The adapter shares the currency, labor rate,
 * pricing type and estimate-flow flag with its inner holders, which read them at bind time to
 * compute amounts and show or hide views. Edits are written straight into the bound model objects.
 * Holders report them to the listener, mostly through onUpdatePanelItem on keyboard close or on a
 * click. The header row can change the shared labor rate, and updatePricingType rebinds every row
 * so the new pricing rules apply.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.IRemoveAndInstallListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class RemoveAndInstallAdapter extends BaseRcvAdapter<RemoveInstallItem, IRemoveAndInstallListener> {
    /**
     * Hourly rate multiplied by hours to get derived amounts. It is written by the constructor, by
     * updateLaborRate and on each keystroke in the header row, and read by item rows when they
     * bind or recompute a supplement.
     */
    private double mLaborRate;
    private String mCurrency;
    /**
     * Compared against PricingType.RI_ITEM: when equal, item amounts are typed in directly and the
     * hours fields are hidden; otherwise amounts are derived from hours times the rate.
     */
    private PricingType mPricingType;
    /**
     * Only when true can the supplement toggle on item rows become visible.
     */
    private boolean isEstimateFlow;

    public RemoveAndInstallAdapter(@Nullable List<RemoveInstallItem> data, @Nullable IRemoveAndInstallListener listener,
                                   String currency, double laborRate, PricingType pricingType, boolean isEstimateFlow) {
        super(data, listener);
        mCurrency = currency;
        mLaborRate = laborRate;
        mPricingType = pricingType;
        this.isEstimateFlow = isEstimateFlow;
    }

    /**
     * Rebinds all rows because item rows read the pricing type at bind time to set editability,
     * visibility and the shown amounts.
     */
    public void updatePricingType(PricingType pricingType) {
        mPricingType = pricingType;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so amounts already on screen keep the old rate until their rows bind again;
     * later binds and supplement edits use the new value.
     */
    public void updateLaborRate(double laborRate) {
        mLaborRate = laborRate;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's type, so createViewHolderInstance must
        // compare against the same ordinals. A null data list or a null type gives 0, which is the
        // ordinal of the first declared ItemType constant.
        return getDataList() != null && getDataList().get(position).getItemType() != null ?
                getDataList().get(position).getItemType().ordinal() : 0;
    }

    @NonNull
    @Override
    protected BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Any view type that matches none of HEADER, PANEL, ITEM or ADD_PANEL falls through to the
        // add-custom-item row.
        if (viewType == RemoveInstallItem.ItemType.HEADER.ordinal()) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_title_remove_and_install, parent, false);
            return new RemoveAndInstallTitleViewHolder(headerView);
        } else if (viewType == RemoveInstallItem.ItemType.PANEL.ordinal()) {
            View panelView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_panel_remove_install, parent, false);
            return new RemoveAndInstallViewHolder(panelView);
        } else if (viewType == RemoveInstallItem.ItemType.ITEM.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_ri_labor_pricing_panel_item, parent, false);
            return new RemoveAndInstallItemViewHolder(itemView);
        } else if (viewType == RemoveInstallItem.ItemType.ADD_PANEL.ordinal()) {
            View customView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_add_custom, parent, false);
            return new RemoveAndAddCustomViewHolder(customView);
        } else {
            View itemCustomView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_ri_custom, parent, false);
            return new RemoveAndAddCustomItemViewHolder(itemCustomView);
        }
    }


    /**
     * Row for one item inside a panel: name, active checkbox, hours, amount, R&R toggle,
     * supplement section and delete icon, all writing into the item's RemoveInstallPanelItem.
     */
    public class RemoveAndInstallItemViewHolder extends BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> {
        @BindView(R.id.phone_item_check_box)
        CheckBox checkBox;
        @BindView(R.id.phone_item_tv_name)
        EditTextWithClearIcon edtName;
        @BindView(R.id.phone_item_edt_hours)
        CustomEditText edtHours;
        @BindView(R.id.phone_item_tv_amount)
        CustomEditText tvAmount;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_icon_equal)
        TextView tvEqual;
        @BindView(R.id.phone_item_imv_supplement)
        ImageView imvSupplement;
        @BindView(R.id.r_and_r_label)
        TextView tvRAndR;
        @BindView(R.id.supplement_holder)
        View vSupplementHolder;
        @BindView(R.id.cet_supp_amount)
        AppCompatTextView suppAmount;
        @BindView(R.id.cet_supp_hours)
        AppCompatTextView actvSuppHours;
        @BindView(R.id.cet_paid_hours)
        CustomEditText paidHours;

        RemoveAndInstallItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The currency prefix is set once per holder; nothing in this class changes mCurrency
            // after construction.
            tvAmount.setPrefix(mCurrency);
        }

        @Override
        public void onBindData(RemoveInstallItem removeInstallItem) {
            RemoveInstallPanelItem panelItem = removeInstallItem.getItem();
            if (panelItem != null) {
                edtName.setText(panelItem.getName());
                edtName.setEnabled(panelItem.isCustom());
                checkBox.setChecked(panelItem.isActive());
                tvAmount.setEnabled(mPricingType == PricingType.RI_ITEM);
                tvAmount.setEnableEditText(mPricingType == PricingType.RI_ITEM);
                // Under RI_ITEM pricing the stored amount is shown and editable. Otherwise the
                // amount is derived and read-only. An active R&R item with 1.5 R&R hours at a rate
                // of 80 shows 120, a non-R&R item uses its plain hours, and an inactive item shows
                // 0.
                if (mPricingType == PricingType.RI_ITEM) {
                    tvAmount.setTextAndHideCLearIcon(CommonUtil.double2Str(panelItem.getAmount()));
                } else {
                    if (panelItem.isActive()) {
                        if (panelItem.isRrItem())
                            tvAmount.setTextAndHideCLearIcon(CommonUtil.double2Str(panelItem.getRrHours() * mLaborRate));
                        else
                            tvAmount.setTextAndHideCLearIcon(CommonUtil.double2Str(panelItem.getHour() * mLaborRate));
                    } else {
                        tvAmount.setTextAndHideCLearIcon(CommonUtil.double2Str(0.0));
                    }
                }

                edtName.setOnTextChangeListener(name -> {
                    // Only custom items take a new name, and a name that differs only in letter
                    // case is not written.
                    if (panelItem.isCustom() && !name.equalsIgnoreCase(panelItem.getName())) {
                        panelItem.setName(name);
                    }
                });

                tvRAndR.setSelected(panelItem.isRrItem());
                tvRAndR.setOnClickListener(v -> {
                    if (getListener() != null) {
                        // The flag is flipped in the model before the listener is called, so the
                        // listener receives the updated item. With no listener, the click changes
                        // nothing.
                        panelItem.setRrItem(!panelItem.isRrItem());
                        getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                removeInstallItem.getPanelSide(), panelItem);
                    }
                });

                checkBox.setOnClickListener(v -> {
                    if (getListener() != null) {
                        // A custom item with an empty name cannot be activated: the box is forced
                        // back off, the item stays inactive and the listener is asked to show an
                        // error. A named custom item is toggled and saved before the update is
                        // reported.
                        if (panelItem.isCustom()) {
                            if (panelItem.getName().isEmpty()) {
                                checkBox.setChecked(false);
                                panelItem.setActive(false);
                                getListener().onMessageErrorEnterNameCustomItem();
                            } else {
                                panelItem.setActive(!panelItem.isActive());
                                getListener().onSaveCustomItem();
                                getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                        removeInstallItem.getPanelSide(), panelItem);
                            }
                        } else {
                            panelItem.setActive(!panelItem.isActive());
                            getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                    removeInstallItem.getPanelSide(), panelItem);
                        }
                    }
                });

                tvAmount.setListener(new CustomEditText.OnCustomEditTextListener() {
                    @Override
                    public void onTextChange(String value) {
                        // Only text typed while the field has focus updates the model, so text set
                        // while the field is unfocused does not change the stored amount.
                        if (tvAmount.isFocus()) {
                            panelItem.setAmount(CommonUtil.convertStringToDouble(value));
                        }
                    }

                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        //Do nothing
                    }

                    // Amount changes reach the listener only when the keyboard closes, not on each
                    // keystroke.
                    @Override
                    public void closeKeyboard() {
                        if (getListener() != null) {
                            getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                    removeInstallItem.getPanelSide(), panelItem);
                        }
                    }
                });

                // The R&R flag decides whether R&R hours or plain hours are shown, and typed hours
                // are written back to the same field.
                edtHours.setTextAndHideCLearIcon(CommonUtil.double2Str(panelItem.isRrItem() ? panelItem.getRrHours() : panelItem.getHour()));
                edtHours.setListener(new CustomEditText.OnCustomEditTextListener() {
                    @Override
                    public void onTextChange(String value) {
                        if (edtHours.isFocus()) {
                            if (!panelItem.isRrItem()) {
                                panelItem.setHour(CommonUtil.convertStringToDouble(value));
                            } else {
                                panelItem.setRrHours(CommonUtil.convertStringToDouble(value));
                            }
                        }
                    }

                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        //Do nothing
                    }

                    @Override
                    public void closeKeyboard() {
                        if (getListener() != null) {
                            getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                    removeInstallItem.getPanelSide(), panelItem);
                        }
                    }
                });

                // The supplement section is shown from the model's active flag; its hours and
                // amount are filled further down.
                vSupplementHolder.setVisibility(panelItem.getSupplement().isActive() ? View.VISIBLE : View.GONE);
                imvSupplement.setOnClickListener(v -> {
                    // The new active state is the opposite of the icon's current selection. The
                    // supplement amount is then recomputed as uncovered hours times the rate: with
                    // 5 total hours, 3 paid by insurance and a rate of 80, it is 2 × 80 = 160.
                    panelItem.getSupplement().setActive(!imvSupplement.isSelected());
                    vSupplementHolder.setVisibility(imvSupplement.isSelected() ? View.VISIBLE : View.GONE);
                    panelItem.getSupplement().setInsurancePaid(panelItem.getSupplement().getInsurancePaid());
                    panelItem.getSupplement()
                            .setAmount(getSuppHours(panelItem.getTotalHours(), panelItem.getSupplement().getInsurancePaid())
                                    * mLaborRate);
                    if (getListener() != null) {
                        getListener().onUpdatePanelItem(getAdapterPosition(),
                                removeInstallItem.getPanelName(), removeInstallItem.getPanelSide(), panelItem);
                    }
                });
                // The selection is set from the model's supplement state on each bind, so the icon
                // matches the stored value.
                imvSupplement.setSelected(panelItem.getSupplement().isActive());

                paidHours.setTextAndHideCLearIcon(CommonUtil.double2Str(panelItem.getSupplement().getInsurancePaid()));
                paidHours.setListener(new CustomEditText.OnCustomEditTextListener() {
                    @Override
                    public void onTextChange(String value) {
                        // Each focused keystroke updates the insurance-paid hours and recomputes
                        // the supplement amount right away. The listener hears of it only when the
                        // keyboard closes.
                        if (paidHours.isFocus() && panelItem.getSupplement() != null) {
                            panelItem.getSupplement().setInsurancePaid(CommonUtil.convertStringToDouble(value));
                            panelItem.getSupplement()
                                    .setAmount(getSuppHours(panelItem.getTotalHours(), panelItem.getSupplement().getInsurancePaid())
                                            * mLaborRate);
                        }
                    }

                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        //do nothing
                    }

                    @Override
                    public void closeKeyboard() {
                        if (getListener() != null)
                            getListener().onUpdatePanelItem(getAdapterPosition(), removeInstallItem.getPanelName(),
                                    removeInstallItem.getPanelSide(), panelItem);
                    }
                });
                // Only custom items can be deleted from the row. The item is removed by adapter
                // position alone.
                ivDelete.setVisibility(panelItem.isCustom() ? View.VISIBLE : View.GONE);
                ivDelete.setOnClickListener(v -> {
                    if (getListener() != null) {
                        getListener().onDeletePanelItem(getAdapterPosition());
                    }
                });
                // The displayed supplement hours default to 0 without a supplement. With 4 total
                // hours and 6 paid, the result clamps to 0, so both hours and amount show 0.
                double supp = 0.0;
                if (panelItem.getSupplement() != null) {
                    supp = getSuppHours(panelItem.getTotalHours(), panelItem.getSupplement().getInsurancePaid());
                }
                actvSuppHours.setText(CommonUtil.double2Str(supp));
                suppAmount.setText(CommonUtil.double2Str(supp * mLaborRate));
                // The supplement toggle shows only in the estimate flow and only when pricing is
                // not RI_ITEM.
                if (isEstimateFlow) {
                    imvSupplement.setVisibility(mPricingType == PricingType.RI_ITEM ? View.GONE : View.VISIBLE);
                } else {
                    imvSupplement.setVisibility(View.GONE);
                }
                // Under RI_ITEM pricing the hours field and the equals sign are hidden because the
                // amount is entered directly.
                edtHours.setVisibility(mPricingType == PricingType.RI_ITEM ? View.GONE : View.VISIBLE);
                tvEqual.setVisibility(mPricingType == PricingType.RI_ITEM ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Returns hours not covered by insurance, clamped at zero: 5 total and 3 paid give 2,
         * while 3 total and 5 paid give 0.
         */
        private double getSuppHours(double totalHours, double insuranceHours) {
            double result = totalHours - insuranceHours;
            if (result < 0) {
                return 0.0;
            }
            return result;
        }

    }

    /**
     * Panel header row showing the panel's display name, editable and deletable only for custom
     * panels.
     */
    public class RemoveAndInstallViewHolder extends BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> {
        @BindView(R.id.edt_panel_name)
        EditTextWithClearIcon edtPanelName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        RemoveAndInstallViewHolder(@NonNull View itemView) {
            super(itemView);
            // Marked non-recyclable, so RecyclerView does not reuse this holder for another
            // position while it is marked.
            setIsRecyclable(false);
        }

        @Override
        public void onBindData(RemoveInstallItem removeInstallItem) {
            edtPanelName.setText(removeInstallItem.getPanelDisplayName());
            edtPanelName.setEnabled(removeInstallItem.isCustom());
            edtPanelName.setOnTextChangeListener(name -> {
                // The name is written to the model as it is typed. The listener is told only when
                // the keyboard listener fires, through onUpdatePanelName.
                if (removeInstallItem.isCustom() && !removeInstallItem.getPanelName().equalsIgnoreCase(name)) {
                    removeInstallItem.setPanelName(name);
                }
            });
            edtPanelName.setOnKeyboardListener(value -> {
                if (getListener() != null) {
                    getListener().onUpdatePanelName(getAdapterPosition(), removeInstallItem);
                }
            });
            ivDelete.setVisibility(removeInstallItem.isCustom() ? View.VISIBLE : View.GONE);
            ivDelete.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onDeletePanel(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Row that asks the listener to add a new custom panel; it carries no item data.
     */
    public class RemoveAndAddCustomViewHolder extends BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> {
        @BindView(R.id.tvCustomTitle)
        TextView tvCustomTitle;
        @BindView(R.id.lnCustomItem)
        LinearLayout llCustomItem;

        RemoveAndAddCustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title is fixed for this row type, so it is set once when the holder is created
            // instead of on every bind.
            tvCustomTitle.setText(R.string.add_custom_panel);
        }

        @Override
        public void onBindData(RemoveInstallItem removeInstallItem) {
            llCustomItem.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onAddCustomPanel();
                }
            });
        }

    }

    /**
     * Row that asks the listener to add a custom item to a panel.
     */
    public class RemoveAndAddCustomItemViewHolder extends BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> {
        @BindView(R.id.tvCustomTitle)
        TextView tvCustomTitle;
        @BindView(R.id.lnCustomItem)
        LinearLayout llCustomItem;

        RemoveAndAddCustomItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCustomTitle.setText(R.string.add_custom_item);
        }

        @Override
        public void onBindData(RemoveInstallItem removeInstallItem) {
            llCustomItem.setOnClickListener(v -> {
                if (getListener() != null) {
                    // The panel name and side of this row's item are passed so the listener knows
                    // which panel gets the new item.
                    getListener().onAddCustomPanelItem(getAdapterPosition(), removeInstallItem.getPanelName(), removeInstallItem.getPanelSide());
                }
            });
        }

    }

    /**
     * Header row holding the editable labor rate shared by all item rows.
     */
    public class RemoveAndInstallTitleViewHolder extends BaseViewHolder<RemoveInstallItem, IRemoveAndInstallListener> {
        @BindView(R.id.edt_item_amount)
        CustomEditText cetAmount;

        RemoveAndInstallTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Non-recyclable like the panel rows, so this holder is not handed to another position
            // while it is marked.
            setIsRecyclable(false);
            cetAmount.setPrefix(mCurrency);
        }

        @Override
        public void onBindData(RemoveInstallItem removeInstallItem) {
            // The field shows the adapter's current rate each time the row binds.
            cetAmount.setText(CommonUtil.double2Str(mLaborRate));
            cetAmount.setListener(new CustomEditText.OnCustomEditTextListener() {
                @Override
                public void onTextChange(String value) {
                    // Each keystroke writes into the adapter's shared rate, so rows that bind
                    // afterwards use it even before the listener is told. Text that does not
                    // convert is passed through CommonUtil.convertStringToDouble as typed.
                    mLaborRate = CommonUtil.convertStringToDouble(value);
                }

                @Override
                public void onFocusChange(boolean hasFocus) {
                    // Both losing focus and closing the keyboard push the rate to the listener, so
                    // one edit can be reported twice.
                    if (!hasFocus) {
                        cetAmount.hideClearIcon();
                        if (getListener() != null) {
                            getListener().updateLaborRate(mLaborRate);
                        }
                    }
                }

                @Override
                public void closeKeyboard() {
                    if (getListener() != null) {
                        getListener().updateLaborRate(mLaborRate);
                    }
                }
            });
        }
    }
}
