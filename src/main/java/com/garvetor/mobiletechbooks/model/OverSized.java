/*
 * Models an oversized surcharge as a quantity times a per-item price. The active and markUp flags
 * go through Gson, and a selected flag stays in memory only. The stored total is not relied on:
 * getAmount and both showAmount methods recompute it as quantity × eachAmount and write it back
 * into amount before using it, and equals goes through that recomputed total.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;

public class OverSized implements Serializable {

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("eachAmount")
    @Expose
    private double eachAmount;

    /**
     * Derived total, never sent through Gson; a value from setAmount or the three-argument
     * constructor is overwritten the next time a getter recomputes it.
     */
    @Expose(deserialize = false, serialize = false)
    private double amount;

    @SerializedName("active")
    @Expose
    private boolean active;
    @Expose
    @SerializedName("markUp")
    private boolean markUp;
    @Expose(deserialize = false, serialize = false)
    private boolean selected = false;

    public OverSized(int quantity, double eachAmount, double amount) {
        this.quantity = quantity;
        this.eachAmount = eachAmount;
        this.amount = amount;
    }

    /**
     * Default for a region: one item at 30 when the region is "prog_us" (case-insensitive) and at
     * 40 otherwise, including for null; the flags start false.
     */
    public OverSized(String region) {
        this.quantity = 1;
        this.eachAmount = "prog_us".equalsIgnoreCase(region) ? 30f : 40f;
        setSelected(false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof OverSized))
            return false;
        OverSized otherPart = (OverSized) obj;
        if (this.getQuantity() != otherPart.getQuantity())
            return false;
        if (this.getEachAmount() != otherPart.getEachAmount())
            return false;
        if (this.getAmount() != otherPart.getAmount()) {
            return false;
        }
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Recomputes the total and formats it with the currency unit, e.g. 3 × 40 gives 120 before
     * formatting.
     */
    public String showAmount(Context context, String currencyUnit) {
        amount = quantity * eachAmount;
        return CommonUtil.showTotal(context, currencyUnit, amount);
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Same recomputation, formatted as a plain number string without a currency unit.
     */
    public String showAmount() {
        amount = quantity * eachAmount;
        return CommonUtil.double2Str(amount);
    }

    public double getEachAmount() {
        return eachAmount;
    }

    public void setEachAmount(double eachAmount) {
        this.eachAmount = eachAmount;
    }

    /**
     * Recomputes on every call, so the result reflects the latest quantity and price rather than
     * the last setAmount value.
     */
    public double getAmount() {
        amount = quantity * eachAmount;
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
