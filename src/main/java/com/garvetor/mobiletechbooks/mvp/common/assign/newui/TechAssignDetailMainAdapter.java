/*
 * Shows a list of main services. Each row has a checkbox, a name, an amount and a split-amount
 * control, plus a nested list of sub-services when the service has any and is not flat-priced.
 * Holders write selection and fixed value straight into the shared DisplayAssignServiceDto
 * objects. After each change they call getTotalAmountSelected, which walks the whole data list
 * again, and pass the result to the listener. Rows with sub-items own a TechAssignDetailSubAdapter
 * whose callbacks keep the main checkbox and the select-all label consistent with the sub
 * selection. On phones the name width is recalculated after layout.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.changeui.SplitAmountView;
import com.garvetor.mobiletechbooks.model.assignment.DisplayAssignServiceDto;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class TechAssignDetailMainAdapter extends BaseRcvAdapter<DisplayAssignServiceDto, TechAssignDetailMainAdapter.ICalculatorMainListener> {

    /**
     * Currency unit handed to every holder and used to format amounts.
     */
    private String mCurrency;
    private boolean isTablet;
    /**
     * Compared with measured view widths and pixel sizes, so it must be in pixels.
     */
    private int mScreenWidth;

    /**
     * Receives the recomputed selected total after any checkbox, split or select-all change in any
     * row.
     */
    public interface ICalculatorMainListener extends IBaseRcvListener<DisplayAssignServiceDto> {
        void onUpdateTotalAmountSelected(double totalAmount);
    }

    public TechAssignDetailMainAdapter(@Nullable List<DisplayAssignServiceDto> data, String currency,
                                       boolean isTablet, int screenWidth,
                                       ICalculatorMainListener listener) {
        super(data, listener);
        mCurrency = currency;
        this.isTablet = isTablet;
        mScreenWidth = screenWidth;
    }

    @NonNull
    @Override
    protected BaseViewHolder<DisplayAssignServiceDto, ICalculatorMainListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_assign_tech_main, parent, false);
        // Each holder keeps the adapter's currency from creation, so later changes to mCurrency do
        // not reach existing holders.
        return new MainHolder(view, mCurrency);
    }

    /**
     * Kept as a field because the sub-item lambda below adds to it, and a lambda cannot assign to
     * a local variable.
     */
    private double mTotalAmountSelected = 0;

    // Sub items only count when their main service is not selected as a whole.
    public double getTotalAmountSelected() {
        // Reset on every call so totals never carry over from a previous call.
        mTotalAmountSelected = 0;
        if (getDataList() != null) {
            for (DisplayAssignServiceDto serviceDto : getDataList()) {
                if (serviceDto.isSelected()) {
                    // With amount 100, a fixed value of 0 adds 100, while a fixed value of 0.5
                    // adds 100 × 0.5 = 50.
                    if (serviceDto.getFixedValue() == 0) {
                        mTotalAmountSelected += serviceDto.getAmount();
                    } else {
                        mTotalAmountSelected += serviceDto.getAmount() * serviceDto.getFixedValue();
                    }
                } else {
                    // Example: main unselected with subs of 30 (selected) and 20 (unselected) adds
                    // 30. A null sub list adds nothing.
                    if (serviceDto.getSubList() != null) {
                        serviceDto.getSubList().forEach(sub -> {
                            if (sub.isSelected()) mTotalAmountSelected += sub.getAmount();
                        });
                    }
                }
            }
        }
        return mTotalAmountSelected;
    }

    /**
     * Inner (non-static) so it can read the adapter's isTablet and mScreenWidth and call
     * getTotalAmountSelected.
     */
    class MainHolder extends BaseViewHolder<DisplayAssignServiceDto, ICalculatorMainListener> {

        @BindView(R.id.check_box_main)
        CheckBox checkboxMain;
        @BindView(R.id.tv_service_name_main)
        TextView tvServiceNameMain;
        @BindView(R.id.split_amount_view)
        SplitAmountView splitAmountView;
        @BindView(R.id.tv_amount_main)
        TextView tvAmountMain;
        @BindView(R.id.rcv_calculator_assign_sub)
        RecyclerView rcvCalculatorAssignSub;
        @BindView(R.id.text_item_calculator_assign_tech_main_select_all)
        TextView selectAllText;
        @BindView(R.id.image_item_calculator_assign_tech_main_service_assigned)
        ImageView assignedImage;

        @BindString(R.string.packages)
        String mPackageString;
        @BindDimen(R.dimen.dp_60)
        int dp60;
        @BindDimen(R.dimen.dp_20)
        int dp20;
        @BindDimen(R.dimen.dp_180)
        int dp180;

        private String mCurrencyUnit;
        /**
         * Set only when a row with sub-items is bound. A reused holder keeps the last one it was
         * given.
         */
        private TechAssignDetailSubAdapter subAdapter;

        MainHolder(View itemView, String currencyUnit) {
            super(itemView);
            // Views must be bound before any field is used in onBindData.
            ButterKnife.bind(this, itemView);
            mCurrencyUnit = currencyUnit;
        }

        @Override
        public void onBindData(DisplayAssignServiceDto data) {
            tvServiceNameMain.setText(data.getName());
            tvAmountMain.setText(CommonUtil.formatAmountToString(data.getAmount(), mCurrencyUnit));
            // The activated state of the amount follows the item's selection.
            tvAmountMain.setActivated(data.isSelected());
            checkboxMain.setChecked(data.isSelected());

            // Packages have no split amount choice.
            boolean isPackage = mPackageString.equalsIgnoreCase(data.getName()) || mPackageString.contains(data.getName());
            splitAmountView.setVisibility(isPackage ? View.INVISIBLE : View.VISIBLE);
            // The split control is restored from the fixed value stored on the item each time the
            // row is bound.
            splitAmountView.setActiveType(SplitAmountView.getSplitTypeByValueData(data.getFixedValue()), true);

            // Flat-priced items and items without sub-items act as one selectable service.
            if (data.isFlatPricing() || data.getSubList() == null || data.getSubList().isEmpty()) {
                rcvCalculatorAssignSub.setVisibility(View.GONE);
                // Listeners are reset on every bind so they capture this row's current data item,
                // since holders are recycled. The change only applies when a listener exists.
                checkboxMain.setOnClickListener(v -> {
                    if (getListener() != null) {
                        data.setSelected(checkboxMain.isChecked());
                        // A checkbox toggle drops any split, so the full amount counts when
                        // selected.
                        data.setFixedValue(0);
                        tvAmountMain.setActivated(data.isSelected());
                        splitAmountView.setActiveType(-1, true);

                        if (getListener() != null) {
                            getListener().onUpdateTotalAmountSelected(TechAssignDetailMainAdapter.this.getTotalAmountSelected());
                        }
                    }
                });
                splitAmountView.setOnSelectSplitAmountListener((fixedValue, selected) -> setFixedValueChecked(data, fixedValue, selected));
                setListenerForSelectAll(data);
                initSelectAll(data);
            } else {
                rcvCalculatorAssignSub.setVisibility(View.VISIBLE);
                // A new sub adapter is built on every bind, holding the item's own sub list, so
                // sub checkbox changes write into that list.
                subAdapter = new TechAssignDetailSubAdapter(data.getSubList(), mCurrencyUnit,
                        (dataSelected, pos) -> {
                            // Selecting a sub deselects the main service, because
                            // getTotalAmountSelected counts subs only while the main service is
                            // unselected.
                            if (dataSelected.isSelected()) {
                                checkboxMain.setChecked(false);
                                data.setSelected(false);
                            } else {
                                // Unchecking a sub means not all subs are selected, so the label
                                // offers select-all again.
                                selectAllText.setText(R.string.select_all);
                            }

                            if (getListener() != null) {
                                // The adapter read back here is the subAdapter set on the
                                // RecyclerView below.
                                boolean selectedAll = ((TechAssignDetailSubAdapter) rcvCalculatorAssignSub.getAdapter()).isSelectedAllItems();
                                if (selectedAll) {
                                    selectAllText.setText(R.string.deselect_all);
                                }
                                tvAmountMain.setActivated(data.isSelected());
                                splitAmountView.setActiveType(-1, true);
                                getListener().onUpdateTotalAmountSelected(TechAssignDetailMainAdapter.this.getTotalAmountSelected());
                            }
                        });
                DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_assign_tech));
                // Reused holders keep their decorations, so without this check each rebind would
                // add another divider.
                if (rcvCalculatorAssignSub.getItemDecorationCount() == 0) {
                    rcvCalculatorAssignSub.addItemDecoration(divider);
                }
                rcvCalculatorAssignSub.setAdapter(subAdapter);
                // The label reflects the current sub selection when the row appears.
                if (subAdapter.isSelectedAllItems()) {
                    selectAllText.setText(R.string.deselect_all);
                } else {
                    selectAllText.setText(R.string.select_all);
                }
                setListenerForSelectAll(data);
                initSelectAll(data);

                // Clicking the main checkbox first clears every sub, so the main service and its
                // subs are not both counted.
                checkboxMain.setOnClickListener(v -> {
                    subAdapter.setSelectedAllItems(false);
                    selectAllText.setText(R.string.select_all);
                    if (getListener() != null) {
                        data.setSelected(checkboxMain.isChecked());
                        data.setFixedValue(0);
                        tvAmountMain.setActivated(data.isSelected());
                        splitAmountView.setActiveType(-1, true);

                        if (getListener() != null) {
                            getListener().onUpdateTotalAmountSelected(TechAssignDetailMainAdapter.this.getTotalAmountSelected());
                        }
                    }
                });
                // Choosing a split selects the main service as a whole, so subs and the select-all
                // label are reset first.
                splitAmountView.setOnSelectSplitAmountListener((fixedValue, selected) -> {
                    selectAllText.setText(R.string.select_all);
                    subAdapter.setSelectedAllItems(false);
                    setFixedValueChecked(data, fixedValue, selected);
                });
            }
            // Shown only for items already assigned.
            assignedImage.setVisibility(data.isAssigned() ? View.VISIBLE : View.GONE);

            // Tablets keep the layout's own name width.
            if (!TechAssignDetailMainAdapter.this.isTablet) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvServiceNameMain.getLayoutParams();
                // Limit the name width on phones so the amount keeps enough room.
                tvServiceNameMain.post(() -> {
                    // Example with screen 1080, checkbox 100, name 500, amount 200, dp60 150, dp20
                    // 50: remaining is 80. If dp180 is 450, then 80 < 450, so the name width
                    // becomes 1080 − (100 + 200 + 150 + 450) = 180.
                    int widthRemaining = TechAssignDetailMainAdapter.this.mScreenWidth -
                            (checkboxMain.getWidth() + tvServiceNameMain.getWidth() + tvAmountMain.getWidth()
                                    + dp60 + dp20);
                    if (widthRemaining < dp180) {
                        params.width = TechAssignDetailMainAdapter.this.mScreenWidth - (checkboxMain.getWidth()
                                + tvAmountMain.getWidth() + dp60 + dp180);
                    } else {
                        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    }
                    tvServiceNameMain.setLayoutParams(params);
                });
            }
        }

        private void initSelectAll(DisplayAssignServiceDto data) {
            // Select-all is hidden for the item named by the pdr string and for items with no
            // sub-items.
            if (getContext().getString(R.string.pdr).equalsIgnoreCase(data.getName())
                    || data.getSubList() == null || data.getSubList().isEmpty()) {
                selectAllText.setVisibility(View.GONE);
            } else {
                selectAllText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Called by the split control. Deselecting stores 0 so no stale split survives, and
         * selecting stores the chosen value for getTotalAmountSelected to multiply by.
         */
        private void setFixedValueChecked(DisplayAssignServiceDto data, double fixedValue, boolean selected) {
            data.setSelected(selected);
            checkboxMain.setChecked(selected);
            tvAmountMain.setActivated(selected);
            data.setFixedValue(selected ? fixedValue : 0);
            if (getListener() != null) {
                getListener().onUpdateTotalAmountSelected(TechAssignDetailMainAdapter.this.getTotalAmountSelected());
            }
        }

        private void setListenerForSelectAll(DisplayAssignServiceDto data) {
            selectAllText.setOnClickListener(v -> {
                // The label text itself is the state: if it shows the select_all string, the click
                // selects all, otherwise it deselects all.
                if (selectAllText.getText().equals(getContext().getString(R.string.select_all))) {
                    splitAmountView.setActiveType(-1, true);
                    // Selecting every sub unchecks the main service so the total comes from the
                    // subs.
                    checkboxMain.setChecked(false);
                    data.setSelected(false);
                    selectAllText.setText(R.string.deselect_all);
                    subAdapter.setSelectedAllItems(true);
                } else {
                    selectAllText.setText(R.string.select_all);
                    subAdapter.setSelectedAllItems(false);
                }
                if (getListener() != null) {
                    getListener().onUpdateTotalAmountSelected(TechAssignDetailMainAdapter.this.getTotalAmountSelected());
                }
            });
        }
    }
}
