/*
 * Extends ILoadMoreListener for Vehicle items with callbacks that carry a vehicle and its list
 * position, plus one argument-free callback for the update button.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

interface IEstimateDetailListener extends ILoadMoreListener<Vehicle> {
    void onAcceptVehicle(Vehicle vehicle, int position);

    void onUpdateButton();

    void onClickService(Vehicle vehicle, AssignService clickedObject, int position);
}
