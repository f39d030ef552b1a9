/*
 * Holds one assignable service line: a name, a double amount and an assigned flag, each mapped by
 * Gson to the key of the same name.
 */
package com.garvetor.mobiletechbooks.model.assignedTo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service (or sub-item) a tech is assigned on a vehicle, with the amount it pays.
 */
public class AssignedService implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Stays 0 when the key is missing, so a missing amount and a zero amount look the same.
     */
    @Expose
    @SerializedName("value")
    private double value;

    /**
     * Defaults to false when the key is absent, so a missing flag reads as not assigned.
     */
    @Expose
    @SerializedName("assigned")
    private boolean assigned;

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

    public boolean isAssigned() {
        return assigned;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }
}
