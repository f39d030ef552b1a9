/*
 * Gson-mapped data for one package service, nesting its tech shares as a list of PackageAssign.
 */
package com.garvetor.mobiletechbooks.model.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One service of a client's package on a vehicle: its amount, whether it is done, and the techs it is split between.
 */
public class PackageService implements Serializable {
    /**
     * The leading underscore mirrors the JSON key, and the accessors are named get_id and set_id
     * to match.
     */
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The service's own price, kept apart from the per-tech amounts in assignedTo.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * The Java name differs from the key: JSON "completed" maps here and is read with isComplete.
     */
    @Expose
    @SerializedName("completed")
    private boolean complete;

    /**
     * May be null when the key is absent; it is not replaced with an empty list.
     */
    @Expose
    @SerializedName("assignedTo")
    private List<PackageAssign> assignedTo;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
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

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public List<PackageAssign> getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(List<PackageAssign> assignedTo) {
        this.assignedTo = assignedTo;
    }
}
