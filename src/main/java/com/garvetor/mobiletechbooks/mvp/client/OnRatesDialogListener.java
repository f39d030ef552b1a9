/*
 * Callbacks from a rate dialog: one for cancelling, and one for saving that passes the updated
 * rates and the dialog's ServiceType.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.List;

public interface OnRatesDialogListener {
    void onCancelRateDialog();

    void onSaveRate(List<IRateDataProperties> updatedRates, ServiceType typeDialog);
}
