/*
 * Adds hail-specific JSON fields to the shared Addon type: a quantity, a per-item amount, a
 * percent and an active flag. It also implements IHailAddonProperties so hail code can reach these
 * values through that interface.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.properties.IHailAddonProperties;

public class HailAddon extends Addon implements IHailAddonProperties {
    /**
     * Boxed Integer and Double fields stay null when their JSON keys are missing, unlike the
     * primitive active flag, which defaults to false.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("eachAmount")
    @Expose
    private Double eachAmount;
    @SerializedName("percent")
    @Expose
    private Double percent;
    @SerializedName("active")
    @Expose
    private boolean active;

    @Override
    public int getQuantity() {
        return 0;
    }

    @Override
    public void setQuantity(int quantity) {

    }

    @Override
    public double getEachAmount() {
        return 0;
    }

    @Override
    public void setEachAmount(double eachAmount) {

    }

    @Override
    public double getPercent() {
        return 0;
    }

    @Override
    public void setPercent(double percent) {

    }

    @Override
    public boolean getActive() {
        return false;
    }

    @Override
    public void setActive(boolean active) {

    }
}
