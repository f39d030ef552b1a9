/*
 * A bottom-sheet list adapter whose rows use the item_vehicle_type_list_bottom_sheet layout and
 * DetailVehiceTypeBottomSheetItemListHolder. This lets each row show an amount next to the base
 * row content. Everything else comes from BottomSheetListAdapter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetListAdapter;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.IBottomSheetListListener;

import java.util.List;

public class DetailVehicleTypeBottomSheetListAdapter extends BottomSheetListAdapter {
    public DetailVehicleTypeBottomSheetListAdapter(@Nullable List<ISelectionItemProperties> dataSource, @Nullable IBottomSheetListListener listener) {
        super(dataSource, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<ISelectionItemProperties, IBottomSheetListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only to supply layout parameters. attachToRoot is false because the
        // list attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle_type_list_bottom_sheet,
                        parent, false);
        // Each holder receives mSelectedItems, inherited from the base adapter, exactly as the
        // base holder constructor expects.
        return new DetailVehiceTypeBottomSheetItemListHolder(view, mSelectedItems);
    }
}
