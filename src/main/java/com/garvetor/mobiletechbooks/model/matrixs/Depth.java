/*
 * Gson-mapped data for one depth step, read through IDepthProperties; its fields are Addon's minus
 * addonType.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.garvetor.mobiletechbooks.model.properties.IDepthProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One depth step of a price-a-dent table.
 */
public class Depth implements IDepthProperties, Serializable {
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Primitive double: a missing key reads as 0.0, which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Kept as the server's text; no bounds are parsed from it here.
     */
    @Expose
    @SerializedName("range")
    private String range;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
