/*
 * Gson-mapped interior pricing with an integer pricing-mode code and a flat rate. It has accessors
 * only.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteriorPricing implements Serializable {

    @SerializedName("interiorPricing")
    @Expose
    private int interiorPricing;

    /**
     * Also written by setFlatRate, whose parameter is named flatRateCompany but is stored here.
     */
    @SerializedName("flatRate")
    @Expose
    private double flatRate;

    public int getInteriorPricing() {
        return interiorPricing;
    }

    public void setInteriorPricing(int interiorPricing) {
        this.interiorPricing = interiorPricing;
    }

    public double getFlatRate() {
        return flatRate;
    }

    public void setFlatRate(double flatRateCompany) {
        this.flatRate = flatRateCompany;
    }
}
