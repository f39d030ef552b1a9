/*
 * Describes a miscellaneous charge on a vehicle, mapped by Gson from the JSON fields _id, name,
 * amount, supplement and descr. The getters fill in missing values: getId and getName never return
 * null, and getSupplement creates an empty Supplement on first use, which equals relies on. Two
 * entries count as equal by name, amount and supplement, while id, description and flags are
 * ignored.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MiscVehicle implements Serializable {

    @Expose
    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("supplement")
    @Expose
    private Supplement supplement;

    @SerializedName("descr")
    @Expose
    private String description;

    @SerializedName("active")
    @Expose
    private boolean active;

    /**
     * Its Expose settings exclude it from Gson in both directions, so it exists only in memory and
     * starts false after deserialization.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isCustomMisc;

    public MiscVehicle(String id, String name, double amount, Supplement supplement, String description) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.supplement = supplement;
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Never null.
     */
    public String getId() {
        return null == id ? "" : id;
    }

    @Override
    public int hashCode() {
        // Hashes the name and amount that equals compares; zero is normalised so 0.0 and -0.0 match.
        return 31 * (31 + getName().hashCode()) + Double.valueOf(amount == 0.0 ? 0.0 : amount).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        return getName().equals(((MiscVehicle) o).getName())
                && getAmount() == ((MiscVehicle) o).getAmount()
                && getSupplement().equals(((MiscVehicle) o).getSupplement());
    }

    public boolean isCustomMisc() {
        return isCustomMisc;
    }

    public void setCustomMisc(boolean customMisc) {
        isCustomMisc = customMisc;
    }

    /**
     * Replaces a null or empty name with "" in the field itself, so the stored value changes on
     * first read.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Copies amount, supplement and description from another entry but keeps this entry's id, name
     * and flags, so the receiver keeps its name and takes the other entry's pricing.
     */
    public void setUpdateAllData(MiscVehicle miscVehicle) {
        this.amount = miscVehicle.amount;
        this.supplement = miscVehicle.supplement;
        this.description = miscVehicle.getDescription();
    }

    /**
     * Lazily creates and keeps an empty Supplement, so this getter never returns null and later
     * calls return that same instance.
     */
    public Supplement getSupplement() {
        if (supplement == null)
            supplement = new Supplement();
        return supplement;
    }

    public void setSupplement(Supplement supplement) {
        this.supplement = supplement;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
