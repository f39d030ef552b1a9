package com.solvilio.dataman.sdk.cognamer.packets;

/**
 * Represents a hello packet sent to discover connected devices with known properties.
 */
public class HelloPacket extends CogNamerPacket
{
    /**
     * Package-private, so only classes in this package can create one.
     */
    HelloPacket()
    {
        super();
    }
}
