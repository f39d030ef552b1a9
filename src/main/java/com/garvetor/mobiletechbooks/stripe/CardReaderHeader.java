/*
 * Holds one header row of the reader list: how many readers discovery found, the reader now
 * connected and whether an update is flagged for it.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.stripe.stripeterminal.model.external.Reader;

public class CardReaderHeader {
    private boolean hasUpdate;
    private int numberOfDeviceFound;
    private Reader connectedReader;

    public CardReaderHeader(int numberOfDeviceFound, Reader connectedReader) {
        this.connectedReader = connectedReader;
        this.numberOfDeviceFound = numberOfDeviceFound;
    }

    /**
     * Count stays zero, reader null and flag false; the fragment uses these empty headers as the
     * list's first and last rows.
     */
    public CardReaderHeader() {
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setUpdate(boolean update) {
        hasUpdate = update;
    }

    public int getNumberOfDeviceFound() {
        return numberOfDeviceFound;
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public void setConnectedReader(Reader connectedReader) {
        this.connectedReader = connectedReader;
    }
}
