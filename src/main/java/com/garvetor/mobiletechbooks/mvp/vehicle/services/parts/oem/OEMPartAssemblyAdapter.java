/*
 * Shows the products of a part assembly as a scrolling list, one row per PartAssemblyProduct, on
 * top of the shared base adapter that holds the data list and the click listener.
 * createViewHolderInstance inflates the row layout and wraps it in ListPartItemHolder. That
 * holder's onBindData copies one product's values into the row and sends taps on the row content
 * back to the listener with the item and its position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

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
import com.garvetor.mobiletechbooks.model.services.parts.PartAssemblyProduct;

import java.util.List;

public class OEMPartAssemblyAdapter extends BaseRcvAdapter<PartAssemblyProduct, IBaseRcvListener<PartAssemblyProduct>> {

    public OEMPartAssemblyAdapter(@Nullable List<PartAssemblyProduct> dataList, @Nullable IBaseRcvListener<PartAssemblyProduct> listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PartAssemblyProduct, IBaseRcvListener<PartAssemblyProduct>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_part_assembly, parent, false);
        return new ListPartItemHolder(mView);
    }


    static class ListPartItemHolder extends BaseViewHolder<PartAssemblyProduct, IBaseRcvListener<PartAssemblyProduct>> {
        @BindView(R.id.fl_content)
        View flContent;
        @BindView(R.id.tv_callout_id_part_assembly)
        TextView tvCallOutId;
        @BindView(R.id.tv_name_part_assembly)
        TextView tvName;
        @BindView(R.id.tv_sku_part_assembly)
        TextView tvSku;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        ListPartItemHolder(View itemView) {
            super(itemView);
            // Binding has to happen here, before any onBindData call, because the bound fields
            // start out null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(PartAssemblyProduct data) {

            // The item's selected flag drives the row's selected state, so selected-state
            // drawables in the row can mark the chosen part.
            flContent.setSelected(data.isSelected());
            tvCallOutId.setText(String.valueOf(data.getCallOutId()));

            String position = data.getProduct().getPositions();
            // The position is appended only when present. A name "Bracket" with position "Left"
            // reads "Bracket, Left", and with a null or empty position it reads just "Bracket".
            String name = data.getProduct().getName() + (TextUtils.isEmpty(position) ? "" : ", " + position);
            String sku = data.getProduct().getSku();
            String desc = data.getProduct().getDescription();

            tvName.setText(name);
            tvSku.setText(sku);

            // A null or empty description hides the view. The other branch sets VISIBLE again
            // because a recycled row may have been hidden for an earlier item.
            if (TextUtils.isEmpty(desc)) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(desc);
            }

            flContent.setOnClickListener(v -> {
                // The position is read at click time, not at bind time, so it stays current if
                // rows have moved since binding. With a null listener the tap does nothing.
                if (getListener() != null) getListener().onItemClick(data, getAdapterPosition());
            });
        }
    }
}
