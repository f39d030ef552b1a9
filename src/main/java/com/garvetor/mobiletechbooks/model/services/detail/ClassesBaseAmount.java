/*
 * Gson model that pairs one class label with its amount and a checked flag. The accessors are
 * plain reads and writes.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The amount of a detail package for one vehicle class; checked marks the classes picked.
 */
public class ClassesBaseAmount implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("clas")
    private String clas;

    /**
     * A primitive double, so an absent amount reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * Also primitive, so an absent key reads as false (unchecked).
     */
    @Expose
    @SerializedName("checked")
    private boolean checked;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getClas() {
        return clas;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
