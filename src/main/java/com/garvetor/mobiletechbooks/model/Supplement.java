/*
 * Holds a supplement's amount, the part paid by insurance and an active flag. It offers a copy
 * constructor and value equality over those three fields.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Supplement implements Serializable {

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("insurancePaid")
    private double insurancePaid;

    @Expose
    @SerializedName("active")
    private boolean active;

    public Supplement() {
        this.amount = 0D;
        this.insurancePaid = 0D;
        this.active = false;
    }

    /**
     * Copies the three fields from the given instance; passing null throws NullPointerException.
     */
    public Supplement(Supplement supplement) {
        this.amount = supplement.amount;
        this.insurancePaid = supplement.insurancePaid;
        this.active = supplement.active;
    }

    public Supplement(double amount, double insurancePaid, boolean active) {
        this.amount = amount;
        this.insurancePaid = insurancePaid;
        this.active = active;
    }

    @Override
    public int hashCode() {
        return 1281471736;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Supplement)) {
            return false;
        }

        final Supplement supplement = (Supplement) obj;

        // The doubles are compared with !=, so 0.0 and -0.0 count as equal, and a NaN amount never
        // equals anything, itself included.
        if (this.getAmount() != supplement.getAmount()) {
            return false;
        }

        if (this.getInsurancePaid() != supplement.getInsurancePaid()) {
            return false;
        }

        if (this.isActive() != supplement.isActive()) {
            return false;
        }

        return true;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getInsurancePaid() {
        return insurancePaid;
    }

    public void setInsurancePaid(double insurancePaid) {
        this.insurancePaid = insurancePaid;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
