/*
 * Binds one row of a bottom sheet list. It shows the item's name and a divider whose visibility
 * the adapter decides per position. The row looks selected when its name matches the chosen item,
 * and taps go to the list listener.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;

/**
 * ViewHolder for a single selectable item in a bottom sheet list
 */
public class BottomSheetItemListHolder extends BaseViewHolder<ISelectionItemProperties, IBottomSheetListListener> {

    @BindView(R.id.tv_item_name)
    AppCompatTextView tvItemName;

    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.ll_parent_item)
    View llParentItem;
    /**
     * Chosen item given at construction; the holder keeps it for its whole life, including when it
     * is recycled.
     */
    private ISelectionItemProperties mSelectedItems;
    private boolean isShowLine = true;


    public BottomSheetItemListHolder(@NonNull View itemView, ISelectionItemProperties selectedItems) {
        super(itemView);
        this.mSelectedItems = selectedItems;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    @Override
    public void onBindData(ISelectionItemProperties item) {
        tvItemName.setText(item.getName());
        vLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        // Names are compared ignoring case, so a chosen "Basics" marks a row named "basics"; a
        // null chosen item or null chosen name leaves the row unselected.
        llParentItem.setSelected(mSelectedItems != null && mSelectedItems.getName() != null && mSelectedItems.getName().equalsIgnoreCase(item.getName()));
        llParentItem.setOnClickListener(view -> {
            if (getListener() != null) {
                // The position is read when the row is tapped, not when it was bound.
                getListener().onItemClick(item, getAdapterPosition());
            }
        });
    }
}
