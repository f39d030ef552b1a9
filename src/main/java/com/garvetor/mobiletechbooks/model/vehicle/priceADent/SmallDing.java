/*
 * Gson model for a panel's small dings: a selected flag, a count and a price for each one. Nothing
 * here computes or stores a total.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The small dings of a price-a-dent panel: how many and the price each.
 */
public class SmallDing implements Serializable {
    @Expose
    @SerializedName("selected")
    private boolean selected;

    /**
     * A primitive int, so 0 when absent, and nothing keeps it non-negative.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;

    /**
     * A primitive double, so 0.0 when absent.
     */
    @Expose
    @SerializedName("eachAmount")
    private double eachAmount;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getEachAmount() {
        return eachAmount;
    }

    public void setEachAmount(double eachAmount) {
        this.eachAmount = eachAmount;
    }
}
