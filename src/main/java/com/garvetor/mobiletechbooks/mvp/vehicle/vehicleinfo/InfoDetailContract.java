/*
 * Defines the VIN callbacks between the vehicle-info presenter and its view: decoding a VIN and
 * checking it for duplicates, each with a success and an error callback.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.DuplicateVin;

import java.util.List;

public interface InfoDetailContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        /**
         * isFromVinCode is the flag given to decodeVin, handed back unchanged.
         */
        void decodeVinSuccess(GetDataVinCode getDataVinCode, String vinCode, boolean isFromVinCode);

        /**
         * Carries the error's message together with the same VIN and flag, so the view can tell
         * which request failed.
         */
        void decodeVinError(String error, String vinCode, boolean isFromVinCode);

        void checkDuplicateVinCodeSuccess(List<DuplicateVin> data);

        /**
         * Gets the whole Throwable rather than only a message.
         */
        void checkDuplicateVinCodeError(Throwable throwable);
    }
}
