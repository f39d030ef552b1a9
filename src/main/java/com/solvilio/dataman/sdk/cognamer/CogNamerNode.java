/*
 * Provides stream-reading helpers that subclasses use to decode binary fields: a 16-bit value
 * stored low byte first, a variable-length integer carrying 7 data bits per byte, and a
 * fixed-length UTF-8 string. Each helper consumes bytes from the caller's stream, so calls must
 * follow the field order of the data. At end of stream they return 0 or an empty string instead of
 * throwing.
 */
package com.solvilio.dataman.sdk.cognamer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class CogNamerNode
{
    private static Charset mUtf8Charset = Charset.forName("UTF-8");

    protected static long readU16(InputStream pStream) throws IOException
    {
        int[] bytes = new int[2];

        bytes[0] = pStream.read();
        bytes[1] = pStream.read();

        // If either byte is missing the result is 0, the same as a real zero value.
        if ((bytes[0] == -1) || (bytes[1] == -1))
        {
            return 0;
        }
        else
        {
            return ByteArrayConverter.toUInt16(bytes);
        }
    }

    protected static long readVarInt(InputStream pStream) throws IOException
    {
        int lReadValue;
        long lResult = 0L;
        long lNumberOfBytes = 0L;

        while (true)
        {
            lReadValue = pStream.read();

            // End of stream partway through discards any bits already summed.
            if (lReadValue == -1)
            {
                //needed read value for num of bytes bitfield is not available
                lResult = 0L;
                break;
            }
            else if (lReadValue <= 127)
            {
                // A byte below 128 ends the value; for example, bytes 0x85 0x01 give 5 + 1*128 =
                // 133.
                lResult += (long)lReadValue * (long)Math.pow(128d, lNumberOfBytes);
                break;
            }
            else
            {
                lReadValue -= 128; //the first bit in the byte has already been used as a flag to determine the number of bytes used
                lResult += (long)lReadValue * (long)Math.pow(128, lNumberOfBytes);
                lNumberOfBytes++;
            }
        }
        return lResult;
    }

    protected static String readString(InputStream pStream, int pNumBytes) throws IOException
    {
        final byte[] arr = new byte[pNumBytes];

        if (pStream.read(arr, 0, pNumBytes) == -1)
        {
            return "";
        }
        else
        {
            return new String(arr, mUtf8Charset);
        }
    }
}
