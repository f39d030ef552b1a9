package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the vehicle information screen. It adds nothing to IPresenter.
 */
public interface CaradasVehicleInformationContract$Presenter extends IPresenter {
}
