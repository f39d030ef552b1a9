package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

import com.garvetor.mobiletechbooks.model.Wheel;

/**
 * Adds four required wheel callbacks: delete or reset a wheel at a list position, update a single
 * wheel, and add a custom wheel.
 */
public interface IWheelServiceProperties extends IServiceProperties {

    void onDeleteCustomWheel(Wheel wheel, int position);

    void onResetDataWheel(Wheel item, int position);

    void updateWheelItem(Wheel item);

    void onAddCustomWheel();

}
