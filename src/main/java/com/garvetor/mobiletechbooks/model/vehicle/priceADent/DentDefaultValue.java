/*
 * Holds one pricing matrix read by Gson: its name, per-size default values, depth percentages,
 * small-ding price, measurement, and the addons offered for the first and second groups. Dent
 * reads the size lists, depth percentages and name through getSizeList and getRealAmount. Most
 * list getters create an empty list when the field is null.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.dent.DentDepth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DentDefaultValue implements Serializable {
    /**
     * Carries no Gson annotations, unlike the fields below; getTacticalDentDentsValue creates an
     * empty DentsValue the first time it finds this null.
     */
    private DentsValue defaultValueForTacticalDent;
    @Expose
    @SerializedName("dents")
    private List<DefaultValue> dentDataDefaultList;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("smallDing")
    private double smallDing;
    @Expose
    @SerializedName("measurement")
    private int measurement;
    @Expose
    @SerializedName("addons")
    private List<DentAddon> addons;
    @Expose
    @SerializedName("secondAddon")
    private List<DentAddon> secondAddon;
    @SerializedName("depth")
    @Expose
    private List<DentDepth> depth;

    public List<DentDepth> getDepth() {
        if (depth == null) {
            depth = new ArrayList<>();
        }
        return depth;
    }

    public DentsValue getTacticalDentDentsValue() {
        if (defaultValueForTacticalDent == null) {
            defaultValueForTacticalDent = new DentsValue();
        }
        return defaultValueForTacticalDent;
    }

    /**
     * Unlike the other list getters, this returns the field even when it is null, so getSizeList
     * can pass a null list on to its callers.
     */
    public List<DefaultValue> getDentDataDefaultList() {
        return dentDataDefaultList;
    }

    public List<DentAddon> getAddons() {
        if (addons == null) {
            addons = new ArrayList<>();
        }
        return addons;
    }

    public void setAddons(List<DentAddon> addons) {
        this.addons = addons;
    }

    public List<DentAddon> getSecondAddon() {
        if (secondAddon == null) {
            secondAddon = new ArrayList<>();
        }
        return secondAddon;
    }

    public void setSecondAddon(List<DentAddon> secondAddon) {
        this.secondAddon = secondAddon;
    }

    public double getSmallDing() {
        return smallDing;
    }

    public void setSmallDing(double smallDing) {
        this.smallDing = smallDing;
    }

    public int getMeasurement() {
        return measurement;
    }

    public void setMeasurement(int measurement) {
        this.measurement = measurement;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
