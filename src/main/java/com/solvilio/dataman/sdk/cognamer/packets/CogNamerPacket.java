package com.solvilio.dataman.sdk.cognamer.packets;

import com.solvilio.dataman.sdk.cognamer.CogNamerNode;
import com.solvilio.dataman.sdk.cognamer.records.CogNamerRecord;

import java.util.ArrayList;

/**
 * This class represents a CogNamer packet, a collection of records to be transmitted on the CogNamer protocol.
 */
public class CogNamerPacket extends CogNamerNode
{
    ArrayList<CogNamerRecord> mRecordsInternal = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can create a packet.
     */
    CogNamerPacket()
    {
        super();
    }

    /**
     *  Returns all records of a packet.
     *
     * @return a list of all records
     */
    public ArrayList<CogNamerRecord> getRecords()
    {
        // Returns the internal list itself, so changes made by callers change this packet's
        // records.
        return (mRecordsInternal);
    }

}
