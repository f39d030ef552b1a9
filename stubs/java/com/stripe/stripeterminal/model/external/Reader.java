/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.model.external;

/** A card reader found by discovery. */
public class Reader {
    private final String serialNumber;
    private final Float batteryLevel;

    public Reader(String serialNumber, Float batteryLevel) {
        this.serialNumber = serialNumber;
        this.batteryLevel = batteryLevel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** From 0 to 1, or null when unknown. */
    public Float getBatteryLevel() {
        return batteryLevel;
    }
}
