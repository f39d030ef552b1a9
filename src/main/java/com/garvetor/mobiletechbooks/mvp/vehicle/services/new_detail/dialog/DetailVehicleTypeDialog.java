/*
 * Lets the user pick a vehicle type from a bottom sheet, in one of two modes. If setItems was
 * given a list, each ClassesBaseAmount becomes an item with its class name, its amount and a
 * currency-prefixed amount string. Otherwise the default types from R.array.vehicle_type_array are
 * shown without amounts, skipping any already listed through setVehiclesExist. onViewCreated reads
 * these fields once, so the setters must be called before the view is created. getAdapter supplies
 * the adapter whose rows can show the amount, and a tap forwards the item and dismisses.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.model.services.detail.ClassesBaseAmount;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetListAdapter;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetWithListItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.VehicleTypeSelectionItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailVehicleTypeDialog extends BottomSheetWithListItem {
    /**
     * Prepended directly to each formatted amount in the amount mode.
     */
    private String mCurrency;
    /**
     * Types already in use, which are hidden in the default mode.
     */
    private List<ClassesBaseAmount> mVehiclesExist;
    /**
     * When non-null, this selects the amount mode.
     */
    private List<ClassesBaseAmount> mClassBaseAmounts;

    public static DetailVehicleTypeDialog newInstance() {
        return new DetailVehicleTypeDialog();
    }
    @Override
    protected String getDialogTitleRes() {
        return getString(R.string.vehicle_type);
    }

    @Override
    public void onItemClick(ISelectionItemProperties item, int position) {
        if (mBottomMenuListener != null) {
            mBottomMenuListener.onItemSelected(item);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode depends only on whether setItems received a non-null list. An empty list still
        // selects the amount mode and shows no rows.
        if (mClassBaseAmounts == null) {
            // No amounts given: offer the default vehicle types not already in use
            String[] vehicles = getContext().getResources().getStringArray(R.array.vehicle_type_array);
            List<IBaseProperties> filterItems = new ArrayList<>();
            for (int i = 0; i < vehicles.length; i++) {
                // Matching is case-insensitive, so an existing "Sedan" hides a default entry
                // "sedan".
                if (!isExistVehicle(vehicles[i])) {
                    VehicleTypeSelectionItem selectionItem = new VehicleTypeSelectionItem();
                    selectionItem.setName(vehicles[i]);
                    filterItems.add(selectionItem);
                }
            }
            setData(filterItems);

        } else {
            List<ISelectionItemProperties> items = new ArrayList<>();
            for (int i = 0; i < mClassBaseAmounts.size(); i++) {
                VehicleTypeSelectionItem selectionItem = new VehicleTypeSelectionItem();
                selectionItem.setName(mClassBaseAmounts.get(i).getClas());
                selectionItem.setAmount(mClassBaseAmounts.get(i).getAmount());
                // For example, mCurrency "$" and amount 25.0 produce "$" followed by
                // CommonUtil.double2Str's text for 25.0. This string is what the holder displays
                // in tv_amount.
                selectionItem.setAmountStr(mCurrency + CommonUtil.double2Str(mClassBaseAmounts.get(i).getAmount()));
                items.add(selectionItem);
            }

            setData(items);
        }
    }

    private boolean isExistVehicle(String vehicle) {
        // With no existing list, or an empty one, nothing is excluded and every default type is
        // offered.
        if(mVehiclesExist != null && !mVehiclesExist.isEmpty()) {
            for (ClassesBaseAmount classBaseAmount: mVehiclesExist) {
                // Each existing entry must have a non-null class name, because getClas() is
                // dereferenced here.
                if (classBaseAmount.getClas().equalsIgnoreCase(vehicle)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passing null keeps the dialog in the default, resource-based mode.
     */
    public void setItems(List<ClassesBaseAmount> items) {
        mClassBaseAmounts = items;
    }

    public void setVehiclesExist(List<ClassesBaseAmount> vehiclesExist) {
        mVehiclesExist = vehiclesExist;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    @Override
    protected BottomSheetListAdapter getAdapter() {
        // The adapter starts with no data, and setData fills it in onViewCreated. The dialog
        // itself is passed as the list listener.
        return new DetailVehicleTypeBottomSheetListAdapter(null, this);
    }
}
