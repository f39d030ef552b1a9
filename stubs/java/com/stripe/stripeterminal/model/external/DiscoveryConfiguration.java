/*
 * Stand-in for the Stripe Terminal SDK (not served by any registry): only the members the app
 * calls. The card reader is a device: Terminal plays one plain reader (see there).
 */
package com.stripe.stripeterminal.model.external;

public class DiscoveryConfiguration {
    public final int timeout;
    public final DeviceType deviceType;
    public final boolean isSimulated;

    public DiscoveryConfiguration(int timeout, DeviceType deviceType, boolean isSimulated) {
        this.timeout = timeout;
        this.deviceType = deviceType;
        this.isSimulated = isSimulated;
    }
}
