package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record with information about a device model.
 */
public class DescriptionRecord extends CogNamerRecord
{
    /**
     * 0x28 is the type code of this record kind.
     */
    public DescriptionRecord()
    {
        mType = 0x28;
    }

    /**
     * Method returns a string describing the device model.
     * @return a string describing the device model
     */
    public String getDescription()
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
