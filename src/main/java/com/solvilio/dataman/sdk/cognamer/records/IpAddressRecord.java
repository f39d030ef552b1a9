package com.solvilio.dataman.sdk.cognamer.records;

import com.solvilio.dataman.sdk.cognamer.NetworkUtils;

import java.net.InetAddress;

/**
 * Represents a record holding the ip address of a device (raw binary format).
 *
 * The value is in little endian order meaning the LSB is stored first.
 */
public class IpAddressRecord extends CogNamerRecord
{
    public IpAddressRecord()
    {
        mType = 0x23;
    }

    /**
     * Gets the the IP address.
     *
     * @return the IP address. null if the address could not be parsed.
     */
    public InetAddress getAddress()
    {
        try
        {
            // The array is cloned so that the in-place swap leaves mData untouched.
            final byte[] ipAddress = mData.clone();

            // The record stores the least significant byte first, so {1,0,168,192} becomes
            // 192.168.0.1.
            NetworkUtils.swapByteArray(ipAddress);

            // getByAddress accepts only 4 or 16 bytes. Any other length throws and yields null.
            return InetAddress.getByAddress(ipAddress);
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
