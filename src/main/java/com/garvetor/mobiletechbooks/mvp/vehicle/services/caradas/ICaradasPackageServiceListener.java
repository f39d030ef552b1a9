/*
 * Row callbacks for the CaradasService adapter; deActivePackageService receives the item after its
 * active flag has been flipped, with the row's position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;

public interface ICaradasPackageServiceListener extends IBaseRcvListener<CaradasService> {
    void deActivePackageService(CaradasService caradasPackageService,  int position);
}
