package com.garvetor.mobiletechbooks.stripe.callBack;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * View side of the contract, typed to its matching presenter.
 */
public interface StripeContract$View extends IView<StripeContract$Presenter> {

}
