/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.model.external;

public class TerminalException extends Exception {
    private final String errorMessage;

    public TerminalException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
