/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.model.external;

/** The ways a card may be presented to the reader. */
public class ReaderInputOptions {
    private final String options;

    public ReaderInputOptions(String options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options;
    }
}
