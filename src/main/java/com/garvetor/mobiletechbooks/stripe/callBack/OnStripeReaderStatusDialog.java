/*
 * Callbacks fired by the card reader status dialog's retry and manual-entry buttons.
 */
package com.garvetor.mobiletechbooks.stripe.callBack;

public interface OnStripeReaderStatusDialog {
    public void onRetryPayment();

    void onEnterCardManually();
}
