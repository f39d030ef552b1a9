package com.garvetor.mobiletechbooks.mvp.filters;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.model.DateRange;

import java.util.List;

/**
 * FilterFragment calls this once on Apply, after saving to PreferManager. paymentIds is null
 * unless the menu is INVOICE, woType is passed as null, and filterCategory is the summed tab
 * counts.
 */
public interface OnFilterListener {
    /**
     * @param clientIds:      save client selected
     * @param techIds:        save technician selected
     * @param currencyIds:    save currency selected
     * @param paymentIds:     save payment selected
     * @param itemSelected    save last item selected in date
     * @param isPackageComplete save whether the vehicle package is complete
     * @param unassigned      save technician unassigned and unknown
     * @param filterCategory: number of active filter selections
     */
    void onApplyFilter(List<String> clientIds, List<String> techIds, List<String> currencyIds, List<String> paymentIds, @Nullable Boolean isPackageComplete,
                       Boolean unassigned,
                       DateRange itemSelected,
                       int filterCategory);
}
