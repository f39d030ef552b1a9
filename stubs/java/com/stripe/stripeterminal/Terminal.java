/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry) and its card reader (a device
 * that can't be had here): only the members the app calls. It plays one plain CHIPPER_2X reader.
 * Discovery, once the app's provider has handed over a connection token, reports that reader
 * every second until it is connected or discovery is cancelled; the reader connects, offers one
 * software update until it is installed, and takes the card as soon as a payment method is
 * collected. Processing hands the PaymentIntent, with the connection token, to Stripe's side,
 * which can't be had either: the server that the stripe.api setting names (the tests point it at
 * the backend stand-in, which made the intent and counts its payment). Answers come on the main
 * thread, a moment later, as from a device.
 */
package com.stripe.stripeterminal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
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
import com.stripe.stripeterminal.model.external.DeviceType;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderEvent;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class Terminal {
    static final String NO_READER = "No card reader is connected";
    static final String CANCELED = "The operation was cancelled";
    /** The setting that names the server standing for Stripe's side (its base URL, ending with '/'). */
    static final String API_SETTING = "stripe.api";
    /** How long the reader takes over a step (connecting, reading a card, a part of an update), in ms. */
    private static final long STEP = 300;
    private static final long REPORT_EVERY = 1000;

    private static Terminal sInstance;

    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The one reader in reach, and the update it waits for until that is installed. */
    private final Reader reader = new Reader(DeviceType.CHIPPER_2X + "-0001", 0.8f);
    private ReaderSoftwareUpdate pendingUpdate = new ReaderSoftwareUpdate("1.0.1",
            ReaderSoftwareUpdate.UpdateTimeEstimate.LESS_THAN_ONE_MINUTE, true, false, false);
    private Reader connectedReader;
    private String connectionToken;
    /** The running discovery's next report and its end callback, or null. */
    private Runnable discovery;
    private Callback discoveryEnd;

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

    public Cancelable discoverReaders(DiscoveryConfiguration configuration, DiscoveryListener discoveryListener,
                                      Callback callback) {
        endDiscovery(false);
        Runnable[] report = new Runnable[1];
        report[0] = () -> {
            discoveryListener.onUpdateDiscoveredReaders(Collections.singletonList(reader));
            main.postDelayed(report[0], REPORT_EVERY);
        };
        discovery = report[0];
        discoveryEnd = callback;
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                if (discovery != report[0]) return;
                connectionToken = token;
                report[0].run();
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                if (discovery != report[0]) return;
                discovery = null;
                discoveryEnd = null;
                callback.onFailure(new TerminalException(e.getMessage()));
            }
        });
        return cancelCallback -> {
            if (discovery == report[0]) endDiscovery(false);
            cancelCallback.onSuccess();
        };
    }

    /** Stops the running discovery's reports; done tells its callback that it ended. */
    private void endDiscovery(boolean done) {
        Callback end = discoveryEnd;
        if (discovery != null) main.removeCallbacks(discovery);
        discovery = null;
        discoveryEnd = null;
        if (done && end != null) end.onSuccess();
    }

    public void connectReader(Reader reader, ReaderCallback callback) {
        if (!this.reader.getSerialNumber().equals(reader.getSerialNumber())) {
            callback.onFailure(new TerminalException("Reader " + reader.getSerialNumber() + " is out of reach"));
            return;
        }
        // Connecting ends discovery, as on the device.
        endDiscovery(true);
        listener.onConnectionStatusChange(ConnectionStatus.CONNECTING);
        main.postDelayed(() -> {
            connectedReader = this.reader;
            listener.onConnectionStatusChange(ConnectionStatus.CONNECTED);
            callback.onSuccess(connectedReader);
        }, STEP);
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
        else main.postDelayed(() -> callback.onSuccess(new PaymentIntent(clientSecret)), STEP);
    }

    /** The reader asks for the card, and it is presented a moment later. */
    public Cancelable collectPaymentMethod(PaymentIntent paymentIntent, ReaderDisplayListener displayListener,
                                           PaymentIntentCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(NO_READER));
            return Callback::onSuccess;
        }
        Runnable ask = () -> {
            listener.onPaymentStatusChange(PaymentStatus.WAITING_FOR_INPUT);
            displayListener.onRequestReaderInput(new ReaderInputOptions("Swipe / Insert / Tap"));
        };
        Runnable card = () -> {
            listener.onReportReaderEvent(ReaderEvent.CARD_INSERTED);
            listener.onPaymentStatusChange(PaymentStatus.READY);
            callback.onSuccess(paymentIntent);
        };
        main.postDelayed(ask, STEP);
        main.postDelayed(card, 2 * STEP);
        return cancelCallback -> {
            main.removeCallbacks(ask);
            main.removeCallbacks(card);
            listener.onPaymentStatusChange(PaymentStatus.READY);
            cancelCallback.onSuccess();
        };
    }

    /** Stripe's side confirms the intent (off the main thread); the answer comes on it. */
    public void processPayment(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(NO_READER));
            return;
        }
        listener.onPaymentStatusChange(PaymentStatus.PROCESSING);
        String token = connectionToken;
        new Thread(() -> {
            String refusal = process(paymentIntent.getClientSecret(), token);
            main.post(() -> {
                listener.onPaymentStatusChange(PaymentStatus.READY);
                if (refusal == null) callback.onSuccess(paymentIntent);
                else callback.onFailure(new TerminalException(refusal));
            });
        }, "Terminal").start();
    }

    /** Hands the intent (its id: the client secret up to "_secret") to Stripe's side; null, or why it failed. */
    private static String process(String clientSecret, String token) {
        String api = System.getProperty(API_SETTING);
        if (api == null) return "Stripe can't be reached";
        int end = clientSecret.indexOf("_secret");
        String intent = end < 0 ? clientSecret : clientSecret.substring(0, end);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(api + "terminal/payment_intents/" + intent + "/process").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) return null;
            try (InputStream error = connection.getErrorStream()) {
                return JsonParser.parseReader(new InputStreamReader(error, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("message").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            return "Stripe can't be reached: " + e.getMessage();
        }
    }

    public Cancelable checkForUpdate(ReaderSoftwareUpdateCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(NO_READER));
            return Callback::onSuccess;
        }
        boolean[] answered = {false};
        Runnable answer = () -> {
            answered[0] = true;
            callback.onSuccess(pendingUpdate);
        };
        main.postDelayed(answer, STEP);
        // A check cancelled before it answers fails as cancelled, a moment later, as on the device.
        return cancelCallback -> {
            main.removeCallbacks(answer);
            if (!answered[0]) {
                answered[0] = true;
                main.post(() -> callback.onFailure(new TerminalException(CANCELED)));
            }
            cancelCallback.onSuccess();
        };
    }

    /** The update goes on in quarters, a step each; once it is done the reader has none pending. */
    public Cancelable installUpdate(ReaderSoftwareUpdate update, ReaderSoftwareUpdateListener progressListener,
                                    Callback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(NO_READER));
            return Callback::onSuccess;
        }
        float[] progress = {0};
        Runnable[] step = new Runnable[1];
        step[0] = () -> {
            progress[0] += 0.25f;
            progressListener.onReportReaderSoftwareUpdateProgress(progress[0]);
            if (progress[0] < 1) {
                main.postDelayed(step[0], STEP);
            } else {
                pendingUpdate = null;
                callback.onSuccess();
            }
        };
        main.postDelayed(step[0], STEP);
        return cancelCallback -> {
            main.removeCallbacks(step[0]);
            cancelCallback.onSuccess();
        };
    }
}
