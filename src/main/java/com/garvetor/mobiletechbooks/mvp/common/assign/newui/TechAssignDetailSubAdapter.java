/*
 * Lists the sub-services of one main service, each with a checkbox and an amount. A click writes
 * the checked state straight into the item, then reports the item and its position to the
 * listener. The parent row uses setSelectedAllItems to select or clear every item and
 * isSelectedAllItems to test whether all are selected.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.assignment.DisplayAssignServiceDto;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class TechAssignDetailSubAdapter extends BaseRcvAdapter<DisplayAssignServiceDto, IBaseRcvListener<DisplayAssignServiceDto>> {

    /**
     * Currency unit passed to each holder for amount formatting.
     */
    private String mCurrency;

    public TechAssignDetailSubAdapter(@Nullable List<DisplayAssignServiceDto> data, String currency,
                                      IBaseRcvListener<DisplayAssignServiceDto> listener) {
        super(data, listener);
        mCurrency = currency;
    }

    @NonNull
    @Override
    protected BaseViewHolder<DisplayAssignServiceDto, IBaseRcvListener<DisplayAssignServiceDto>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_assign_tech_sub, parent, false);
        return new SubHolder(view, mCurrency);
    }

    /**
     * Updates every item, then redraws all rows so the checkboxes match. A null list does nothing.
     */
    public void setSelectedAllItems(boolean status) {
        if (getDataList() != null) {
            getDataList().forEach(e -> e.setSelected(status));
            notifyDataSetChanged();
        }
    }

    public boolean isSelectedAllItems() {
        if (getDataList() != null) {
            // allMatch is true for an empty list, so an empty list counts as all selected. A null
            // list returns false.
            return getDataList().stream().allMatch(DisplayAssignServiceDto::isSelected);
        }
        return false;
    }

    /**
     * Static, so it cannot reach the adapter; changes flow out only through the listener.
     */
    static class SubHolder extends BaseViewHolder<DisplayAssignServiceDto, IBaseRcvListener<DisplayAssignServiceDto>> {
        @BindView(R.id.tv_service_name_sub)
        TextView tvServiceNameSub;
        @BindView(R.id.tv_amount_sub)
        TextView tvAmountSub;
        @BindView(R.id.check_box_sub)
        CheckBox checkBoxSub;
        @BindView(R.id.image_item_calculator_assign_tech_sub_service_assigned)
        ImageView assignedImage;
        private String mCurrencyUnit;

        SubHolder(View itemView, String currencyUnit) {
            super(itemView);
            mCurrencyUnit = currencyUnit;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(DisplayAssignServiceDto data) {
            tvServiceNameSub.setText(data.getName());
            checkBoxSub.setChecked(data.isSelected());
            tvAmountSub.setText(CommonUtil.formatAmountToString(data.getAmount(), mCurrencyUnit));
            tvAmountSub.setActivated(data.isSelected());
            assignedImage.setVisibility(data.isAssigned() ? View.VISIBLE : View.GONE);
            // Reset on each bind to capture the current item. Without a listener the click changes
            // the checkbox but not the item.
            checkBoxSub.setOnClickListener(v -> {
                if (getListener() != null) {
                    data.setSelected(checkBoxSub.isChecked());
                    tvAmountSub.setActivated(data.isSelected());
                    // getAdapterPosition can be RecyclerView.NO_POSITION if the row is no longer
                    // bound to an adapter position.
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });
        }
    }
}
