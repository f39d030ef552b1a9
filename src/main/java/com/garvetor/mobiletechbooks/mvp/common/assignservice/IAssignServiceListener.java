/*
 * Extends the base list listener for vehicle rows with callbacks that report a whole vehicle, a
 * vehicle id or a chosen service back to the screen hosting the list. They cover opening screens,
 * selection and assignment changes, and notices. showQACheckList has an empty default, so
 * implementers override it only when they need it.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

public interface IAssignServiceListener extends IBaseRcvListener<Vehicle> {

    void onOpenListService(String vehicleId);

    void showClosedInvoiceAssignNotice();

    void onItemSelected(Vehicle data, boolean isSelected);

    void onUpdateButton();

    void onOpenVehicle(Vehicle vehicle);

    void onAssigned(Vehicle vehicle);

    void onClickService(AssignService service, String vehicleId);

    void onOpenAddPhoto(String vehicleId);

    default void showQACheckList(Vehicle vehicle) {

    }
}
