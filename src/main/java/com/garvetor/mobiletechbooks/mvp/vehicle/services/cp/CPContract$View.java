package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.ComparePricing;

import java.util.List;

/**
 * Callbacks through which the presenter delivers a pricing list or reports a failed request.
 */
public interface CPContract$View extends IView<CPContract$Presenter> {

    void requestComparePricingSuccess(List<ComparePricing> list);

    void onRequestError();
}
