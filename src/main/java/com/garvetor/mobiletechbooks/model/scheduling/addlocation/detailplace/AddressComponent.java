/*
 * Gson-mapped address part from a place details reply, with the long and short forms of the text
 * and the kinds it belongs to.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One part of a place's address with its kinds ("street_number", "route", "locality"...).
 */
public class AddressComponent implements Serializable {
    /**
     * The Java name "data" holds the JSON long_name, the full form, while shortName holds the
     * abbreviation.
     */
    @Expose
    @SerializedName("long_name")
    private String data;

    @Expose
    @SerializedName("short_name")
    private String shortName;

    /**
     * A component can carry several kinds at once, so test it with contains rather than by
     * comparing the first entry.
     */
    @Expose
    @SerializedName("types")
    private List<String> types;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
