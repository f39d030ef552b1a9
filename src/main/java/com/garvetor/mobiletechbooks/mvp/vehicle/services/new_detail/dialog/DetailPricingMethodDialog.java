/*
 * Offers four pricing methods in a bottom sheet and returns the one tapped. onViewCreated builds
 * one SelectionItem per method. Each item's visible name comes from string resources, and its id
 * is the matching PricingType code as a string. The list goes to setData. onItemClick hands the
 * tapped item to mBottomMenuListener when one is set and always dismisses the sheet.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetWithListItem;

import java.util.ArrayList;
import java.util.List;

public class DetailPricingMethodDialog extends BottomSheetWithListItem {

    public static DetailPricingMethodDialog newInstance() {

        return new DetailPricingMethodDialog();
    }

    @Override
    protected String getDialogTitleRes() {
        return getString(R.string.pricing_method);
    }

    @Override
    public void onItemClick(ISelectionItemProperties item, int position) {
        // Without a listener the tap is dropped, but the sheet still closes.
        if (mBottomMenuListener != null) {
            mBottomMenuListener.onItemSelected(item);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IBaseProperties selectionItem1 = new SelectionItem();
        // The name is only a display label. The id set on the next line is what ties the item to a
        // PricingType.
        selectionItem1.setName(getString(R.string.flat_fee));
        // For example, DETAIL_FLAT_FEE becomes String.valueOf of its code. A receiver should parse
        // the id back into that code rather than compare labels.
        selectionItem1.setId(String.valueOf(PricingType.DETAIL_FLAT_FEE.getCode()));

        IBaseProperties selectionItem2 = new SelectionItem();
        selectionItem2.setName(getString(R.string.per_vehicle_type));
        selectionItem2.setId(String.valueOf(PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()));

        IBaseProperties selectionItem3= new SelectionItem();
        selectionItem3.setName(getString(R.string.per_foot));
        selectionItem3.setId(String.valueOf(PricingType.DETAIL_PER_FOOT.getCode()));

        IBaseProperties selectionItem4= new SelectionItem();
        selectionItem4.setName(getString(R.string.per_hour));
        selectionItem4.setId(String.valueOf(PricingType.DETAIL_PER_HOUR.getCode()));

        // The list order sets the display order: flat fee, per vehicle type, per foot, then per
        // hour.
        List<IBaseProperties> items = new ArrayList<>();
        items.add(selectionItem1);
        items.add(selectionItem2);
        items.add(selectionItem3);
        items.add(selectionItem4);

        setData(items);
    }
}
