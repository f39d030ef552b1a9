/*
 * Shows part categories as a list of text rows. Each row shows the category label and reports a
 * row tap to the listener passed in. Entries flagged as custom buttons are drawn in blue, and the
 * others in black. add() lets new categories be inserted while the list is on screen.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;

import java.util.List;

public class PartCategoryAdapter extends BaseRcvAdapter<PartCategory, IBaseRcvListener<PartCategory>> {

    public PartCategoryAdapter(@Nullable List<PartCategory> dataList,
                        @Nullable IBaseRcvListener<PartCategory> listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PartCategory, IBaseRcvListener<PartCategory>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_oem_part_category, parent, false);
        return new PartTypeGroupHolder(view);
    }

    /**
     * Inserts at getItemCount() - 1, so it lands just before the last row. With a count of 3 the
     * new category takes index 2, and the former last entry moves to index 3. A full
     * notifyDataSetChanged then redraws every row.
     */
    public void add(PartCategory partCategory) {
        List<PartCategory> dataList = getDataList();
        // With no backing list there is nothing to insert into, so the call does nothing.
        if (dataList == null) {
            return;
        }
        getDataList().add(getItemCount() - 1, partCategory);
        notifyDataSetChanged();
    }

    static class PartTypeGroupHolder extends BaseViewHolder<PartCategory, IBaseRcvListener<PartCategory>> {

        @BindView(R.id.tv_name) AppCompatTextView tvNameGroup;

        PartTypeGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(PartCategory partGroup) {
            tvNameGroup.setText(partGroup.getLabel());
            tvNameGroup.setTextColor(partGroup.isCustomButton() ? getContext().getResources().getColor(R.color.base_blue) : Color.BLACK);
            // The listener is set again on every bind, so it always holds the category currently
            // shown. The position is read at tap time, not bind time, so it stays correct after
            // inserts.
            itemView.setOnClickListener(view -> {
                IBaseRcvListener<PartCategory> listener = getListener();
                if (listener != null) {
                    listener.onItemClick(partGroup, getAdapterPosition());
                }
            });
        }
    }
}
