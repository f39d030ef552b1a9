/*
 * Callbacks that the four child pickers use to hand the dialog each chosen year, make, model and
 * exterior color.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker;

import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;

public interface PickerVehicleInfoListener {
    void onPickYear(String year);
    void onPickMake(String make, boolean isFetchData);
    void onPickModel(String model);
    void onPickExteriorColor(PaintVehicleResponse.PaintColor color);
}
