/*
 * Lists the repairs of one glass panel, with one row per repair showing a numbered title, a
 * comma-joined summary and an amount. The currency is fixed at construction. The pricing type is
 * set through setPricingType and copied into each GlassViewHolder in onBindViewHolder before the
 * base binding. The row shows its amount only under GLASS_REPAIR pricing, and otherwise leaves the
 * space empty.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.model.services.glass.GlassResin;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class GlassChildAdapter extends BaseRcvAdapter<GlassRepair, IBaseRcvListener<GlassRepair>> {
    private String mCurrency;
    /**
     * This is null until setPricingType is called. Any value other than GLASS_REPAIR, null
     * included, hides the row amounts.
     */
    private PricingType mPricingType;

    public GlassChildAdapter(@Nullable List<GlassRepair> dataList, String currency, IBaseRcvListener<GlassRepair> listener) {
        super(dataList, listener);
        mCurrency = currency;
    }

    public void setPricingType(PricingType pricingType) {
        mPricingType = pricingType;
    }

    @NonNull
    @Override
    protected BaseViewHolder<GlassRepair, IBaseRcvListener<GlassRepair>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GlassViewHolder(inflater.inflate(R.layout.layout_glass_child_item, parent, false), mCurrency);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<GlassRepair, IBaseRcvListener<GlassRepair>> holder, int position) {
        // The pricing type is copied before delegating, so the holder has the current value when
        // the row's data is bound.
        if (holder instanceof GlassViewHolder) {
            ((GlassViewHolder) holder).setPricingType(mPricingType);
        }
        super.onBindViewHolder(holder, position);
    }

    static class GlassViewHolder extends BaseViewHolder<GlassRepair, IBaseRcvListener<GlassRepair>> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        private PricingType mPricingType;

        public void setPricingType(PricingType pricingType){
            mPricingType = pricingType;
        }

        private String mCurrency;

        private GlassViewHolder(@NonNull View itemView, String currency) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCurrency = currency;
        }


        @Override
        public void onBindData(GlassRepair item) {
            // The title number comes from the row position, not from the repair. The first row
            // shows 1, and the numbers follow the list order.
            tvName.setText(getContext().getString(R.string.repair_num, getAdapterPosition() + 1));
            StringBuilder sb = new StringBuilder();
            // hasAdd records whether anything is in the summary yet. It decides whether ", " goes
            // before the resin notes and before each note name.
            boolean hasAdd = false;
            // A quadrant number of 0 or less is treated as unset and adds nothing.
            if (item.getQuadrantNumber() > 0) {
                sb.append(getContext().getString(R.string.quadrant_format, item.getQuadrantNumber()));
                hasAdd = true;
            }

            if (!TextUtils.isEmpty(item.getDamageType())) {
                sb.append(item.getDamageType());
                hasAdd = true;
            }
            GlassResin glassResin = item.getGlassResin();
            // Resin notes are added only when a resin exists and its notes text is non-empty. For
            // example, resin notes "X" with notes A and B, and no quadrant or damage type, give
            // "X, A, B".
            if (glassResin != null && !TextUtils.isEmpty(glassResin.getListNotes())) {
                if (hasAdd) {
                    sb.append(", ");
                }
                sb.append(glassResin.getListNotes());
                hasAdd = true;
            }

            // A null notes list is skipped. Every note's name is appended in list order.
            if (item.getNotes() != null) {
                for (Note note : item.getNotes()) {
                    if (hasAdd) {
                        sb.append(", ");
                    }
                    sb.append(note.getName());
                    hasAdd = true;
                }
            }
            tvContent.setText(sb.toString());
            // INVISIBLE rather than GONE keeps the amount's space in the layout, so rows line up
            // whether or not prices show.
            tvAmount.setVisibility(mPricingType == PricingType.GLASS_REPAIR? View.VISIBLE: View.INVISIBLE);
            // The amount text is still set while hidden, so the row is already filled in if the
            // pricing type later becomes GLASS_REPAIR and the row is rebound.
            tvAmount.setText(CommonUtil.formatAmountToString(item.getAmount(), mCurrency));
        }
    }
}
