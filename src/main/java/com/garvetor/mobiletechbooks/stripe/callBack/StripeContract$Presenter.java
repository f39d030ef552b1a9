package com.garvetor.mobiletechbooks.stripe.callBack;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the Stripe screen contract. It adds nothing to IPresenter.
 */
public interface StripeContract$Presenter extends IPresenter {
}
