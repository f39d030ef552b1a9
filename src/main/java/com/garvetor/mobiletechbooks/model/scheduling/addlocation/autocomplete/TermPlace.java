/*
 * Gson-mapped term, where offset is the index at which the term's value starts in the prediction's
 * description.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One term of a prediction's description (name, street, city...).
 */
public class TermPlace implements Serializable {
    /**
     * Example: in "Main St, Springfield" the term "Springfield" has offset 9.
     */
    @Expose
    @SerializedName("offset")
    private int offset;

    @Expose
    @SerializedName("value")
    private String value;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
