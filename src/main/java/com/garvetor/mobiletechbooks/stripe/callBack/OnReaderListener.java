/*
 * Callbacks from the reader list: the header's connect and software-update taps, plus row taps
 * through the inherited item callback.
 */
package com.garvetor.mobiletechbooks.stripe.callBack;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

public interface OnReaderListener extends IBaseRcvListener<Object> {
    void onConnectAction();

    void onStripeTerminalSoftwareUpdate();
}
