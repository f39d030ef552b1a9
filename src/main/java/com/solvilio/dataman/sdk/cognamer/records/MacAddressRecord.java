package com.solvilio.dataman.sdk.cognamer.records;

/**
 * Represents a record holding the MAC address of a device (raw binary format).
 */
public class MacAddressRecord extends CogNamerRecord
{
    public MacAddressRecord()
    {
        // Defaults to an empty array, so the formatted address is "" rather than a failure.
        this(new byte[]{});
    }

    public MacAddressRecord(byte[] macAddress)
    {
        mType = 0x21;
        // Keeps the caller's array without copying it. getMacAddress hands the same array back
        // out.
        mData = macAddress;
    }

    /**
     * Gets the MAC address.
     *
     * The output byte array contains the address in the byte order in memory.
     *
     * @return a byte array containing the address
     */
    public byte[] getMacAddress()
    {
        return mData;
    }

    /**
     * Returns the MAC address formatted as a string, hex, separated by ':'. Bytes in
     * the order they are stored in memory.
     * @return the MAC address formatted as a string, hex, separated by ':'
     */
    public String getFormattedMacAddress()
    {
        // Capacity 18 fits six bytes: 6*2 hex digits plus 5 separators is 17 characters.
        final StringBuilder pSerialNumber = new StringBuilder(18);

        if (mData != null)
        {
            for (byte aData : mData)
            {
                if (pSerialNumber.length() > 0)
                    pSerialNumber.append(':');

                // Formatter treats a negative byte as unsigned, so 0xff prints "ff". For example,
                // {0x00,0x1a,0xff} gives "00:1a:ff".
                pSerialNumber.append(String.format("%02x", aData));
            }
        }

        return pSerialNumber.toString();
    }
}
