package com.solvilio.dataman.sdk.cognamer.records;

import com.solvilio.dataman.sdk.cognamer.CogNamerNode;

import java.util.LinkedList;

public class CogNamerRecord extends CogNamerNode
{
    /**
     * Each subclass sets mType in its constructor. mData stays null until assigned.
     */
    protected int mType;
    protected byte[] mData;

    protected CogNamerRecord()
    {
        super();
    }
    
    /**
     * Method returns the record type.
     *
     * @return the type of the record
     */
    public int getType()
    {
        return mType;
    }

    /**
     * Removes pCount bytes from the front of pList. If the list runs out, pollFirst returns null,
     * and unboxing that throws NullPointerException.
     */
    protected static byte[] getBytes(LinkedList<Byte> pList, int pCount)
    {
        byte[] lRet = new byte[pCount];

        for(int i = 0; i < pCount; i++)
        {
            lRet[i] = pList.pollFirst();
        }

        return lRet;
    }

    /**
     * Reads a length byte followed by that many bytes as ASCII. Both are consumed from pList.
     */
    protected static String getString(LinkedList<Byte> pList)
    {
        //get the byte count
        int lByteCount = pList.pollFirst();

        //get the next byte array
        byte[] lBbytes = getBytes(pList, lByteCount);

        try
        {
            return new String(lBbytes, "US-ASCII");
        }
        catch(Exception e)
        {
            return "";
        }
    }
}
