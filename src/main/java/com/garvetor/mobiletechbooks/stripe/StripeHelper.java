/*
 * Wraps the Stripe Terminal singleton in static calls for setup, reader discovery, connection,
 * payments and reader software updates. initStripe must run first: apart from
 * retrievePaymentIntent, each method first checks Terminal.isInitialized() and, when it is false,
 * does nothing and returns null or false. Calls that start a long operation return its Cancelable
 * so a caller can stop it, and results arrive only through the callbacks passed in.
 */
package com.garvetor.mobiletechbooks.stripe;

import android.content.Context;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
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
import com.stripe.stripeterminal.model.external.DeviceType;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

public class StripeHelper {

    public static void initStripe(Context context, ConnectionTokenProvider tokenProvider, TerminalListener terminalListener)
            throws TerminalException {
        LogLevel logLevel = LogLevel.VERBOSE;
        // A second call is ignored, so the provider and listener from the first call stay in
        // force.
        if (!Terminal.isInitialized()) {
            Terminal.initTerminal(
                    context, logLevel, tokenProvider, terminalListener
            );
        }
    }


    /**
     * Scans for Chipper 2X readers, reporting found readers to discoveryListener and the end of
     * the scan to completeCallback; null means no scan was started.
     */
    public static Cancelable discoverReader(DiscoveryListener discoveryListener, Callback completeCallback) {
        if (Terminal.isInitialized()) {
            // False asks the SDK for real hardware rather than simulated readers.
            boolean isSimulated = false;
            DiscoveryConfiguration discoveryConfiguration = new DiscoveryConfiguration(
                    0, // 0 means 'not-timed', you may set timeout in seconds for your use case
                    DeviceType.CHIPPER_2X,
                    isSimulated
            );

            return Terminal.getInstance()
                    .discoverReaders(discoveryConfiguration, discoveryListener, completeCallback);
        }
        return null;
    }

    /**
     * When the Terminal is not set up, readerCallback is never called, so a caller must not wait
     * on it.
     */
    public static void connectAReader(Reader reader, ReaderCallback readerCallback) {
        if (Terminal.isInitialized()) {
            Terminal.getInstance().connectReader(reader, readerCallback);
        }

    }

    /**
     * Same rule as connectAReader: with no Terminal, callback never fires.
     */
    public static void disConnectAReader(Callback callback) {
        if (Terminal.isInitialized()) {
            Terminal.getInstance().disconnectReader(callback);
        }

    }

    /**
     * Passes ep straight to the SDK without the initialisation check, so initStripe must already
     * have run.
     */
    public static void retrievePaymentIntent(String ep, PaymentIntentCallback callback) {
        Terminal.getInstance().retrievePaymentIntent(ep, callback);
    }

    /**
     * Display prompts go to callback and the resulting intent or error to finishCallback; a null
     * return means collection never started.
     */
    public static Cancelable collectPaymentMethod(PaymentIntent paymentIntent, ReaderDisplayListener callback, PaymentIntentCallback finishCallback) {
        if (Terminal.isInitialized()) {
            return Terminal.getInstance().collectPaymentMethod(paymentIntent, callback, finishCallback);
        }
        return null;
    }


    /**
     * Result or error arrives in callback; with no Terminal nothing is sent and callback stays
     * silent.
     */
    public static void processPayment(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        if (Terminal.isInitialized()) {
            Terminal.getInstance().processPayment(paymentIntent, callback);
        }
    }

    /**
     * Connecting and not-connected states both give false; only CONNECTED on a set-up Terminal
     * gives true.
     */
    public static boolean isConnectedReader(){
        if (Terminal.isInitialized() && Terminal.getInstance().getConnectionStatus() == ConnectionStatus.CONNECTED)
            return true ;
        return false;
    }

    /**
     * The callback may receive null, which the fragment treats as no update.
     */
    public static Cancelable checkForUpdate(ReaderSoftwareUpdateCallback callback){
        if (Terminal.isInitialized())
            return Terminal.getInstance().checkForUpdate(callback);
        return null;
    }

    /**
     * Progress goes to listener as a fraction, which the fragment multiplies by 100, and
     * completion or failure goes to callback.
     */
    public static Cancelable installUpdate(ReaderSoftwareUpdate update, ReaderSoftwareUpdateListener listener, Callback callback){
        if (Terminal.isInitialized())
            return Terminal.getInstance().installUpdate(update,listener,callback);
        return null ;
    }

}
