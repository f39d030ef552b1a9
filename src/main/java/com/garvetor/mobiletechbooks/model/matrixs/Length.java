/*
 * Gson-mapped data for one length step, read through ILengthProperties. Unlike Depth it has no
 * description or range, only id, name and value.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.garvetor.mobiletechbooks.model.properties.ILengthProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One length step of a price-a-dent table.
 */
public class Length implements ILengthProperties, Serializable {
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * If the key is missing it stays 0.0.
     */
    @Expose
    @SerializedName("value")
    private double value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
