package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with information about the host device.
 */
public class HostNameRecord extends CogNamerRecord
{
    /**
     * 0x22 is the type code of this record kind.
     */
    public HostNameRecord()
    {
        mType = 0x22;
    }

    /**
     * Method returns a string holding the host name.
     * 
     * @return a string holding the host name
     */
    public String getHostName()
    {
        // Returns null if decoding throws, for example when mData is null.
        try
        {
            return new String(mData, "UTF-8");
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
