/*
 * Supplies rows for a bottom sheet list. It inflates each row and hands every new holder the
 * chosen item. Before each bind it tells the holder whether to draw its divider, hiding it only on
 * the last row.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;

import java.util.List;

/**
 * Adapter for displaying selectable items in a bottom sheet list
 */
public class BottomSheetListAdapter extends BaseRcvAdapter<ISelectionItemProperties, IBottomSheetListListener> {

    protected ISelectionItemProperties mSelectedItems;


    public BottomSheetListAdapter(@Nullable List<ISelectionItemProperties> list, @Nullable IBottomSheetListListener listener) {
        super(list, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<ISelectionItemProperties, IBottomSheetListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom_sheet, parent, false);
        // Holders keep the value current at creation, so setSelectedItems must run before rows are
        // first created to affect them.
        return new BottomSheetItemListHolder(view, mSelectedItems);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ISelectionItemProperties, IBottomSheetListListener> holder, int position) {
        if (holder instanceof BottomSheetItemListHolder) {
            ((BottomSheetItemListHolder) holder).setShowLine(position != (getItemCount() - 1));
        }
        super.onBindViewHolder(holder, position);
    }

    public void setSelectedItems(ISelectionItemProperties mSelectedItems) {
        this.mSelectedItems = mSelectedItems;
    }
}
