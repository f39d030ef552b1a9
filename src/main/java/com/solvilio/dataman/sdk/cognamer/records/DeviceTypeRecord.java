package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with device identification data.
 */
public class DeviceTypeRecord extends CogNamerRecord
{
    public DeviceTypeRecord()
    {
        mType = 0x20;
    }

    /**
     * Method returns a short unique device identifier.
     *
     * Use CogNamerDeviceType to retrieve a string based on the identifier.
     *
     * @return an integer representing a short unique device identifier
     */
    public int getDeviceType()
    {
        // Big-endian, unlike ByteArrayConverter: {0x05, 0x01} gives 0x0501. Needs at least two
        // bytes in mData.
        return ((mData[0] << 8) | mData[1]);
    }
}
