/*
 * Every row uses the same layout: the holder shows the item's name and, under pricing other than
 * flat, its amount in the given currency. A tap passes the item and its position at the time of
 * the tap to the listener. setmPricingType does not refresh the rows, so a new type only shows on
 * rows bound after the change.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.BaseInterior;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows under an interior panel: its active items, its notes (amount -1, shown without an amount)
 * and the total. Amounts show only under item pricing.
 */
public class InteriorItemAdapter extends BaseRcvAdapter<BaseInterior, IBaseRcvListener<BaseInterior>> {
    /**
     * Read on every bind, so a change through setmPricingType affects only rows bound later.
     */
    private PricingType mPricingType;
    private final String mCurrency;

    public InteriorItemAdapter(@Nullable List<? extends BaseInterior> data, @Nullable IBaseRcvListener<BaseInterior> listener,
                               PricingType pricingType, String currency) {
        // The caller's list is copied, so later changes to that list do not reach the adapter;
        // null gives an empty list.
        super(data != null ? new ArrayList<>(data) : new ArrayList<>(), listener);
        mPricingType = pricingType;
        mCurrency = currency;
    }

    public void setmPricingType(PricingType pricingType) {
        mPricingType = pricingType;
    }

    @NonNull
    @Override
    protected BaseViewHolder<BaseInterior, IBaseRcvListener<BaseInterior>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interior_panel_row, parent, false);
        return new RowHolder(view);
    }

    class RowHolder extends BaseViewHolder<BaseInterior, IBaseRcvListener<BaseInterior>> {
        private final TextView tvName;
        private final TextView tvAmount;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_interior_row_name);
            tvAmount = itemView.findViewById(R.id.tv_interior_row_amount);
        }

        @Override
        public void onBindData(BaseInterior item) {
            tvName.setText(item.getName());
            Double amount = item.getAmount();
            // An amount shows only under non-flat pricing and when it is neither null nor -1.0;
            // for example 25.0 under item pricing is shown, and -1.0 is hidden.
            boolean showAmount = mPricingType != PricingType.INTERIOR_FLAT && amount != null && amount != -1.0;
            // Visibility is set on every bind because holders are reused; a reused row may keep
            // old text, but the view stays hidden unless this item has an amount.
            tvAmount.setVisibility(showAmount ? View.VISIBLE : View.GONE);
            if (showAmount) tvAmount.setText(CommonUtil.formatAmountToString(amount, mCurrency));
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than at bind time, and taps are
                // ignored when there is no listener.
                if (getListener() != null) getListener().onItemClick(item, getAdapterPosition());
            });
        }
    }
}
