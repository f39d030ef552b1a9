package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with information about a device's serial number.
 */
public class SerialNumberRecord extends CogNamerRecord
{
    public SerialNumberRecord()
    {
        mType = 0x26;
    }

    /**
     * Method returns the device serial number.
     * @return a string describing the device serial number
     */
    public String getSerialNumber()
    {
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
