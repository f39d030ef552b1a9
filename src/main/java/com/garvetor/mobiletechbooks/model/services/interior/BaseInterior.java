/*
 * Gson base model for interior entries: a name, a boxed amount and an active flag, each read and
 * written by a plain accessor.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What interior panels and items share: a name, an amount and whether it is in the estimate.
 */
public class BaseInterior implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A boxed Double, so an absent amount stays null, and unboxing it into a double throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    /**
     * A primitive, so it is false when the key is absent. Its getter is getActive, not isActive.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public boolean getActive() {
        return active;
    }
}
