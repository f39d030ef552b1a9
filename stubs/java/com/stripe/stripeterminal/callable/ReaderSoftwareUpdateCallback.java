/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

public interface ReaderSoftwareUpdateCallback {
    /** update is null when the reader is up to date. */
    void onSuccess(ReaderSoftwareUpdate update);

    void onFailure(TerminalException e);
}
