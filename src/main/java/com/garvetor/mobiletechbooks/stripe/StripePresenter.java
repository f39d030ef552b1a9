/*
 * Presenter for the Stripe screen, built by injection around a StripeModel; beyond its base class
 * it only supplies, through createDummyView, a view whose callbacks ignore every call.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.stripe.callBack.StripeContract;

import javax.inject.Inject;

public class StripePresenter extends BaseIPresenter<StripeModel, StripeContract.View> implements StripeContract.Presenter {

    @Inject
    public StripePresenter(StripeModel stripeModel) {
        super(stripeModel);
    }

    @Override
    public StripeContract.View createDummyView() {
        // Both methods are empty, so expired-session messages and hide-loading calls sent to this
        // view are dropped.
        return new StripeContract.View() {
            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void hideLoading() {

            }
        };
    }
}
