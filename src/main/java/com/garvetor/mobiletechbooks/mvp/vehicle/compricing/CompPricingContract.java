/*
 * Declares the calls a comparative pricing view gets from its presenter: the pricing list loaded
 * or failed with a RestError, and the NADA lookup's result or failure; the presenter adds nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;

public interface CompPricingContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        void requestComparePricingSuccess();

        void requestError(RestError error);

        /**
         * The vehicle's value looked up by its VIN.
         */
        void requestNADAInfoSuccess(double value);

        void requestNADAInfoError();
    }
}
