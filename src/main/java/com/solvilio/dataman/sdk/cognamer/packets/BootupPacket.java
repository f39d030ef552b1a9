package com.solvilio.dataman.sdk.cognamer.packets;

/**
 * Indicates that a device has powered on.
 */
public class BootupPacket extends CogNamerPacket
{
    /**
     * Adds no state or behavior beyond CogNamerPacket.
     */
    public BootupPacket()
    {
        super();
    }
}
