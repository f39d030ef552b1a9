/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.model.external;

/** A software update offered for the connected reader. */
public class ReaderSoftwareUpdate {
    public enum UpdateTimeEstimate {
        LESS_THAN_ONE_MINUTE("less than a minute"), ONE_TO_TWO_MINUTES("1 to 2 minutes"),
        TWO_TO_FIVE_MINUTES("2 to 5 minutes"), FIVE_TO_FIFTEEN_MINUTES("5 to 15 minutes");

        private final String words;

        UpdateTimeEstimate(String words) {
            this.words = words;
        }

        /** The app shows it in its update notices ("about %2$s to install"). */
        @Override
        public String toString() {
            return words;
        }
    }

    private final String version;
    private final UpdateTimeEstimate timeEstimate;
    private final boolean configUpdate;
    private final boolean firmwareUpdate;
    private final boolean keyUpdate;

    public ReaderSoftwareUpdate(String version, UpdateTimeEstimate timeEstimate, boolean configUpdate,
                                boolean firmwareUpdate, boolean keyUpdate) {
        this.version = version;
        this.timeEstimate = timeEstimate;
        this.configUpdate = configUpdate;
        this.firmwareUpdate = firmwareUpdate;
        this.keyUpdate = keyUpdate;
    }

    public String getVersion() {
        return version;
    }

    public UpdateTimeEstimate getTimeEstimate() {
        return timeEstimate;
    }

    public boolean hasConfigUpdate() {
        return configUpdate;
    }

    public boolean hasFirmwareUpdate() {
        return firmwareUpdate;
    }

    public boolean hasKeyUpdate() {
        return keyUpdate;
    }
}
