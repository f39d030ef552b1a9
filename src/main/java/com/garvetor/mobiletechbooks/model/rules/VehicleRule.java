/*
 * Vehicle limit rule: Gson reads the "active" and "value" keys, and getLimitVehicle returns that
 * value, or 0 when the key is absent.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleRule implements IVehicleRuleProperties, Serializable {

    @Expose
    @SerializedName("active")
    private boolean isActive;

    @Expose
    @SerializedName("value")
    private int value;

    @Override
    public int getLimitVehicle() {
        return value;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }
}
