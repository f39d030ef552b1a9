package com.garvetor.mobiletechbooks.model.addons;

import com.garvetor.mobiletechbooks.model.matrixs.Addon;
import com.garvetor.mobiletechbooks.model.properties.IDentAddonProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A price-a-dent factor as applied to a dent: in which section (base or secondary) it is listed, whether it is chosen, and its count, price each, percentage or amount. A label row only titles a section.
 */
public class DentAddon extends Addon implements IDentAddonProperties {
    @Expose
    @SerializedName("label")
    private boolean label;

    @Expose
    @SerializedName("section")
    private int section;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("percent")
    private double percent;

    @Expose
    @SerializedName("eachAmount")
    private double eachAmount;

    @Expose
    @SerializedName("active")
    private boolean active;

    public boolean isLabel() {
        return label;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getEachAmount() {
        return eachAmount;
    }

    public void setEachAmount(double eachAmount) {
        this.eachAmount = eachAmount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    /** Takes the choice and figures of the same factor chosen before. */
    public void mappingAddOnData(DentAddon addon) {
        setActive(addon.isActive());
        setQuantity(addon.getQuantity());
        setAmount(addon.getAmount());
        setPercent(addon.getPercent());
        setEachAmount(addon.getEachAmount());
        setValue(addon.getValue());
    }

    /** Makes this a section title row. */
    public void buildLabel(String name) {
        setLabel(true);
        setName(name);
    }
}
