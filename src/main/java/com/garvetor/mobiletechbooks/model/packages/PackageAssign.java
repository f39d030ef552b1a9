/*
 * Gson-mapped entry of PackageService's assignedTo list, pairing a user string with an amount.
 */
package com.garvetor.mobiletechbooks.model.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tech's share of a package service.
 */
public class PackageAssign implements Serializable {
    @Expose
    @SerializedName("user")
    private String user;

    /**
     * Primitive double, so a missing amount reads as 0.0. Nothing here checks that the shares add
     * up to the service amount.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
