/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device that can't be had here: discovery asks the app for a
 * connection token (as the SDK does) and then finds no reader, so connecting, collecting and
 * processing a card-present payment fail with a TerminalException, as they do without a reader.
 */
package com.stripe.stripeterminal;

import android.content.Context;

import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderDisplayListener;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.log.LogLevel;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.ConnectionTokenException;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.util.Collections;

public class Terminal {
    static final String NO_READER = "No card reader is connected";

    private static Terminal sInstance;

    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    private Reader connectedReader;
    private String connectionToken;

    private Terminal(ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    public static synchronized void initTerminal(Context context, LogLevel logLevel,
                                                 ConnectionTokenProvider tokenProvider,
                                                 TerminalListener listener) throws TerminalException {
        if (sInstance != null) throw new TerminalException("Terminal is already initialized");
        sInstance = new Terminal(tokenProvider, listener);
    }

    public static synchronized boolean isInitialized() {
        return sInstance != null;
    }

    public static synchronized Terminal getInstance() {
        if (sInstance == null) throw new IllegalStateException("initTerminal must be called first");
        return sInstance;
    }

    /** The token the app's provider handed over, or null before discovery. */
    public String getConnectionToken() {
        return connectionToken;
    }

    public Cancelable discoverReaders(DiscoveryConfiguration configuration, DiscoveryListener discoveryListener,
                                      Callback callback) {
        boolean[] cancelled = {false};
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                if (cancelled[0]) return;
                connectionToken = token;
                discoveryListener.onUpdateDiscoveredReaders(Collections.emptyList());
                callback.onSuccess();
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                if (!cancelled[0]) callback.onFailure(new TerminalException(e.getMessage()));
            }
        });
        return cancelCallback -> {
            cancelled[0] = true;
            cancelCallback.onSuccess();
        };
    }

    public void connectReader(Reader reader, ReaderCallback callback) {
        callback.onFailure(new TerminalException("Reader " + reader.getSerialNumber() + " is out of reach"));
    }

    public void disconnectReader(Callback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(NO_READER));
            return;
        }
        connectedReader = null;
        listener.onConnectionStatusChange(ConnectionStatus.NOT_CONNECTED);
        callback.onSuccess();
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectedReader == null ? ConnectionStatus.NOT_CONNECTED : ConnectionStatus.CONNECTED;
    }

    public void retrievePaymentIntent(String clientSecret, PaymentIntentCallback callback) {
        if (connectedReader == null) callback.onFailure(new TerminalException(NO_READER));
        else callback.onSuccess(new PaymentIntent(clientSecret));
    }

    public Cancelable collectPaymentMethod(PaymentIntent paymentIntent, ReaderDisplayListener displayListener,
                                           PaymentIntentCallback callback) {
        callback.onFailure(new TerminalException(NO_READER));
        return Callback::onSuccess;
    }

    public void processPayment(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        callback.onFailure(new TerminalException(NO_READER));
    }

    public Cancelable checkForUpdate(ReaderSoftwareUpdateCallback callback) {
        if (connectedReader == null) callback.onFailure(new TerminalException(NO_READER));
        else callback.onSuccess(null);
        return Callback::onSuccess;
    }

    public Cancelable installUpdate(ReaderSoftwareUpdate update, ReaderSoftwareUpdateListener progressListener,
                                    Callback callback) {
        callback.onFailure(new TerminalException(NO_READER));
        return Callback::onSuccess;
    }
}
