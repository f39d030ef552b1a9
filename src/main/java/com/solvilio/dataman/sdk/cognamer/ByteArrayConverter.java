/*
 * Combines two byte values, low byte first, into an unsigned 16-bit number; for example [0x34,
 * 0x12] gives 0x1234, and a null or shorter array is rejected.
 */
package com.solvilio.dataman.sdk.cognamer;

public class ByteArrayConverter
{
    public static long toUInt16(int[] pArray) throws IllegalArgumentException
    {
        
        if (pArray == null)
        {
            throw new IllegalArgumentException("Argument is null");
        }

        if (pArray.length < 2)
        {
            throw new IllegalArgumentException("Array too small");
        }

        return (pArray[1] << 8) + pArray[0];
    }
}
