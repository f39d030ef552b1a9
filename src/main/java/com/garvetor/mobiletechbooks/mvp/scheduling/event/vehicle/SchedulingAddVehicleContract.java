/*
 * Defines the add-vehicle screen's two sides. The presenter adds nothing to IPresenter, while View
 * receives the results of VIN decoding, duplicate-VIN checks and the vehicle paint lookup.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.model.vehicle.PaintVehicle;

import java.util.List;

public interface SchedulingAddVehicleContract {


    interface View extends IView<IPresenter> {

        /**
         * vinCode and isHaloVinDecode echo the request's own arguments, so the view can match each
         * reply to the request that caused it.
         */
        void decodeVinSuccess(GetDataVinCode result, String vinCode, boolean isHaloVinDecode);

        void decodeVinError(String msg, String vinCode, boolean isHaloVinDecode);

        void checkDuplicateVinCodeSuccess(List<DuplicateVin> duplicateVinList);

        void checkDuplicateVinCodeError(Throwable e);

        void getPaintVehicleSuccess(PaintVehicle paintVehicle);
    }


    interface Presenter extends IPresenter {

    }
}
