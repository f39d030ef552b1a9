/*
 * Holds a misc company entry read through Gson, namely its name, server id and amount, and offers
 * no setters; getName turns a null or empty name into "" so callers never see null.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MiscCompany implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("amount")
    @Expose
    private double amount;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }
}
