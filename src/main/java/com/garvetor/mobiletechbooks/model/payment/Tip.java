/*
 * Holds a tip amount, a percentage and an on/off flag. Only tipAmount carries Gson annotations, so
 * the percentage is set only through the constructor and the flag only through setActive.
 */
package com.garvetor.mobiletechbooks.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tip implements Serializable {

    @SerializedName("tipAmount")
    @Expose
    private double tipAmount;

    private double tipPercent;
    /**
     * Starts false, so a new tip stays inactive until setActive(true) is called.
     */
    private boolean isActive = false;

    public Tip(double tipPercent, double value) {
        this.tipPercent = tipPercent;
        this.tipAmount = value;
    }

    public boolean isActive() {
        return isActive;
    }

    public double getTipPercent() {
        return tipPercent;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
