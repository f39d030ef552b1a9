package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with information about device's model number.
 */
public class ModelNumberRecord extends CogNamerRecord
{
    public ModelNumberRecord()
    {
        mType = 0x25;
    }

    /**
     * Method returns the device model number.
     * @return a string holding the device model number
     */
    public String getModelNumber()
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
