package com.solvilio.dataman.sdk.cognamer.records;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a record containing information about services offered by the host device.
 */
public class ServicesRecord extends CogNamerRecord
{
    public ServicesRecord()
    {
        mType = 0x2b;
    }

    /**
     * Method returns a map with services offered by the host device.
     *
     * The key in the map specifies the name of the service. The value is the port
     * number started by the service.
     *
     * @return a map with services and port numbers
     */
    public Map<String, Long> getServices()
    {
        final HashMap<String, Long> lServices = new HashMap<>();
        InputStream lStream = new ByteArrayInputStream(mData);
        while (true)
        {
            try
            {
                if (lStream.available() > 0) {
                    int lServiceNameLength = (int) readVarInt(lStream);
                    if (lServiceNameLength == 0)
                        break;
                    String lServiceName = readString(lStream, lServiceNameLength);
                    // A truncated port reads as 0. A repeated service name replaces the earlier
                    // entry.
                    long lPortNumber = readU16(lStream);
                    lServices.put(lServiceName, lPortNumber);
                } else {
                    break;
                }
            }
            catch (Exception e)
            {
                // Any failure returns null rather than a partly filled map.
                return null;
            }
        }
        return lServices;
    }
}
