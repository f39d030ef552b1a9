package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with information about a device's firmware version.
 */
public class FirmwareVersionRecord extends CogNamerRecord
{
    /**
     * 0x27 is the type code of this record kind.
     */
    public FirmwareVersionRecord()
    {
        mType = 0x27;
    }

    /**
     * Method returns the device firmware's version.
     * @return a string describing the device firmware's version
     */
    public String getFirmwareVersion()
    {
        // Returns null if decoding throws, for example when mData is null.
        try
        {
            return new String(mData, "UTF-8");
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
