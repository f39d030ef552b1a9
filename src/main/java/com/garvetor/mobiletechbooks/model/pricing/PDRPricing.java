/*
 * Gson-mapped PDR pricing with a mode code, a flat fee and a per-panel price, exposed through
 * plain accessors.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.PricingType;

import java.io.Serializable;

public class PDRPricing implements Serializable {

    @SerializedName("pdrPricing")
    @Expose
    private int pdrPricing = PricingType.PDR_FLAT.getCode();

    /**
     * The JSON key flatFeeAll maps to this flatFee field.
     */
    @SerializedName("flatFeeAll")
    @Expose
    private double flatFee;

    @SerializedName("panelPrice")
    @Expose
    private double panelPrice;

    public int getPdrPricing() {
        return pdrPricing;
    }

    public void setPdrPricing(int pdrPricing) {
        this.pdrPricing = pdrPricing;
    }

    public double getFlatFee() {
        return flatFee;
    }

    public void setFlatFee(double flatFee) {
        this.flatFee = flatFee;
    }

    public double getPanelPrice() {
        return panelPrice;
    }

    public void setPanelPrice(double panelPrice) {
        this.panelPrice = panelPrice;
    }
}
