/*
 * Describes one custom dent pricing setup for a company as Gson reads it from JSON: an id, a name,
 * a default flag, two integer settings and lists of addons and dent values. Serializable lets it
 * travel in an Android bundle or intent. Only name, the default flag and measurement can be
 * changed after it is built; the id can only be read.
 */
package com.garvetor.mobiletechbooks.model.company.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentsValue;

import java.io.Serializable;
import java.util.List;

public class CompanyDentCustom implements Serializable {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A JSON boolean under isDefault lands here; a missing key leaves it false.
     */
    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;
    @SerializedName("measurement")
    @Expose
    private int measurement;

    @SerializedName("smallDing")
    @Expose
    private int smallDing;

    /**
     * Starts as null and stays null when the JSON has no addons key, so readers must check for
     * null as well as for an empty list.
     */
    @SerializedName("addons")
    @Expose
    private List<DentAddonResponse> addons = null;

    @SerializedName("dents")
    @Expose
    private List<DentsValue> dents = null;

    public CompanyDentCustom() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gson binds by the SerializedName key, not by accessor names, so this getter and setDefault
     * below do not affect JSON mapping.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getMeasurement() {
        return measurement;
    }

    public void setMeasurement(int measurement) {
        this.measurement = measurement;
    }


    public String getId() {
        return id;
    }
}
