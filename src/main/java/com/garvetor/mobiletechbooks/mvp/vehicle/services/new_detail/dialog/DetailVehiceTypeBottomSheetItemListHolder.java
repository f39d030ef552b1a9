/*
 * A row holder for the vehicle-type list. It first performs the base row binding, then fills a
 * separate amount text view when the item carries an amount.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetItemListHolder;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.VehicleTypeSelectionItem;

public class DetailVehiceTypeBottomSheetItemListHolder extends BottomSheetItemListHolder {
    /**
     * This field is filled by the matching _ViewBinding class when the holder is constructed.
     */
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;

    public DetailVehiceTypeBottomSheetItemListHolder(@NonNull View itemView, ISelectionItemProperties selectedItems) {
        super(itemView, selectedItems);
    }

    @Override
    public void onBindData(ISelectionItemProperties item) {
        // The base binding runs first, so the amount is added on top of the common row content.
        super.onBindData(item);
        // Only VehicleTypeSelectionItem has an amount string. For any other item, tvAmount is left
        // untouched.
        if (item instanceof VehicleTypeSelectionItem) {
            tvAmount.setText(((VehicleTypeSelectionItem) item).getAmountStr());
        }
    }
}
