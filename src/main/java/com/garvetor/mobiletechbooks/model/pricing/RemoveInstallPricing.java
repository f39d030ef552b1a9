/*
 * Holds a remove-and-install rate and a mode value that getRiPricing maps to one of two
 * PricingType codes.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.PricingType;

import java.io.Serializable;

public class RemoveInstallPricing implements Serializable {
    @Expose
    @SerializedName("laborRate")
    private double rate;
    @Expose
    @SerializedName("laborRateRI")
    private double riPricing = PricingType.RI_LABOR.getCode();

    /**
     * Returns rate, which is stored under the JSON key laborRate; the laborRateRI key fills
     * riPricing.
     */
    public double getLaborRateRI() {
        return rate;
    }

    public void setLaborRateRI(double rate) {
        this.rate = rate;
    }

    public int getRiPricing() {
        // Truncates the stored double, so 1 or 1.7 give RI_ITEM's code and any other value gives
        // RI_LABOR's code.
        return ((int) riPricing == 1) ? PricingType.RI_ITEM.getCode() : PricingType.RI_LABOR.getCode();
    }

    public void setRiPricing(double riPricing) {
        this.riPricing = riPricing;
    }
}
