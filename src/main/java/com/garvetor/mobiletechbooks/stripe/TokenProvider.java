/*
 * Supplies Stripe Terminal connection tokens by handing the SDK's callback to
 * PaymentPresenter.getStripeToken, which is expected to answer it.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.callable.ConnectionTokenProvider;

public class TokenProvider implements ConnectionTokenProvider {
    private PaymentPresenter mPaymentPresenter;

    public TokenProvider(PaymentPresenter paymentPresenter) {
        mPaymentPresenter = paymentPresenter;
    }

    @Override
    public void fetchConnectionToken(ConnectionTokenCallback callback) {
        // With no presenter, the callback is never answered.
        if (mPaymentPresenter != null) {
            mPaymentPresenter.getStripeToken(callback);
        }
    }
}
