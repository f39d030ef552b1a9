/*
 * Declares the compare pricing screen's view. It receives the fetched ComparePricing list, or an
 * error signal that carries no message. The presenter adds nothing to IPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.ComparePricing;

import java.util.List;

public interface CPContract {
    interface View extends IView<Presenter> {

        void requestComparePricingSuccess(List<ComparePricing> list);

        void onRequestError();
    }

    interface Presenter extends IPresenter {
    }
}
