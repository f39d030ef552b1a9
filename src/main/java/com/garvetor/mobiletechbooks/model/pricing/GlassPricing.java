/*
 * Gson-mapped glass pricing holding an integer pricing-mode code, a price for the first repair and
 * a price for additional repairs. It has plain getters and setters and derives no values.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlassPricing implements Serializable {

    /**
     * Kept as the integer received. No code here checks which values are allowed.
     */
    @SerializedName("glassPricing")
    @Expose
    private int glassPricing;

    @SerializedName("firstRepair")
    @Expose
    private double firstRepair;

    @SerializedName("additionalRepairs")
    @Expose
    private double additionalRepairs;

    public int getGlassPricing() {
        return glassPricing;
    }

    public void setGlassPricing(int glassPricing) {
        this.glassPricing = glassPricing;
    }

    public double getFirstRepair() {
        return firstRepair;
    }

    public void setFirstRepair(double firstRepair) {
        this.firstRepair = firstRepair;
    }

    public double getAdditionalRepairs() {
        return additionalRepairs;
    }

    public void setAdditionalRepairs(double additionalRepairs) {
        this.additionalRepairs = additionalRepairs;
    }
}
