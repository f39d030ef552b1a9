/*
 * Holds one named panel entry with a count and a per-unit amount, read and written through Gson
 * under the keys in the @SerializedName annotations. The fields are public and can also be reached
 * through the getters and setters. No code here multiplies quantity by eachAmount.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PanelItem implements Serializable {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("quantity")
    public int quantity;
    @Expose
    @SerializedName("eachAmount")
    public double eachAmount;

    public PanelItem() {
    }

    public PanelItem(String name) {
        this.name = name;
    }

    /**
     * Chains to the name-only constructor, so the name is set the same way in both forms.
     */
    public PanelItem(String name, int quantity, double eachAmount) {
        this(name);
        this.quantity = quantity;
        this.eachAmount = eachAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
