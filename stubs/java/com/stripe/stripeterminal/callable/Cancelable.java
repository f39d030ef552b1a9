/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device that can't be had here, so no reader is ever found.
 */
package com.stripe.stripeterminal.callable;

/** A running Terminal operation that can be stopped. */
public interface Cancelable {
    void cancel(Callback callback);
}
