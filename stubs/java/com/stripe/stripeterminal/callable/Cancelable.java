/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.callable;

/** A running Terminal operation that can be stopped. */
public interface Cancelable {
    void cancel(Callback callback);
}
