package com.solvilio.dataman.sdk.cognamer;

/**
 * The cognamer lib does some transformations on network related information, the main purpose
 * is to perform necessary endianness conversions. This class holds methods that will do them.
 */
public final class NetworkUtils
{
    /**
     * Swaps a byte array in place. Does nothing if array is null or empty.
     * @param pBuffer The buffer will be modified. This method assumes
     *                exclusive access to the array.
     */
    public static void swapByteArray(byte[] pBuffer)
    {
        if (pBuffer == null)
            return;

        // Reverses in place by walking i and j toward each other, so {1,2,3,4} becomes {4,3,2,1}.
        // Arrays of length 0 or 1 never enter the loop.
        for (int i=0, j=pBuffer.length-1; j>i; j--, i++)
        {
            byte tmp = pBuffer[j];
            pBuffer[j] = pBuffer[i];
            pBuffer[i] = tmp;
        }
    }
}
