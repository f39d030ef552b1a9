/*
 * Callbacks a host gets to rerun discovery or receive the chosen reader.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.stripe.stripeterminal.model.external.Reader;

public interface OnReaderConnectionListener {
    void onRunDiscoverReader();

    void onCardReaderConnected(Reader reader);
}
