/*
 * Gson-mapped span of matched text, with offset and length counting characters into the
 * prediction's description.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where the typed text matched inside a prediction.
 */
public class MatchedSubstringPlace implements Serializable {
    @Expose
    @SerializedName("length")
    private int length;

    /**
     * Example: offset 0 with length 4 covers the first four characters.
     */
    @Expose
    @SerializedName("offset")
    private int offset;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
