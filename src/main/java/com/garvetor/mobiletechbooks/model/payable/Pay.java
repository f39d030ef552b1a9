/*
 * Gson-mapped pay settings made of a pay type code and three rates, one for each vehicle kind.
 * getRateByVehicleType picks a rate from a vehicle code, clone copies the four fields into a new
 * instance, and equals compares the same four fields.
 */
package com.garvetor.mobiletechbooks.model.payable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pay implements Serializable {

    /**
     * Codes match the PAY_TYPE constants in PayableUtil: 0 per car, 1 net, 2 gross, 3 salary.
     */
    @SerializedName("typePay")
    @Expose
    private int typePay;

    @SerializedName("rate")
    @Expose
    private double rate;

    @SerializedName("rateTruck")
    @Expose
    private double rateTruck;

    @SerializedName("rateSUV")
    @Expose
    private double rateSUV;

    public int getTypePay() {
        return typePay;
    }

    public void setTypePay(int typePay) {
        this.typePay = typePay;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRateTruck() {
        return rateTruck;
    }

    public void setRateTruck(double rateTruck) {
        this.rateTruck = rateTruck;
    }

    public double getRateSUV() {
        return rateSUV;
    }

    public void setRateSUV(double rateSUV) {
        this.rateSUV = rateSUV;
    }

    /*-------------- LOGIC MODEL -----------*/

    // 1 = car, 2 = truck, 3 = SUV
    public double getRateByVehicleType(int vehicleType) {
        // Any code other than 2 or 3, including 0 and negative values, falls back to the car rate,
        // e.g. 4 returns rate.
        switch (vehicleType) {
            case 1:
                return this.rate;
            case 2:
                return this.rateTruck;
            case 3:
                return this.rateSUV;
            default:
                return this.rate;
        }
    }

    @Override
    public Pay clone() {
        // Builds a new Pay through the setters instead of calling super.clone. All four fields are
        // primitives, so the copy shares no state with the original.
        Pay pay = new Pay();
        pay.setTypePay(this.getTypePay());
        pay.setRate(this.getRate());
        pay.setRateSUV(this.getRateSUV());
        pay.setRateTruck(this.getRateTruck());
        return pay;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Pay)) return false;
        Pay pay = (Pay) obj;
        // The doubles are compared with !=, so the rates must be exactly equal values, and a NaN
        // rate never matches.
        if (this.getRate() != pay.getRate()) return false;
        if (this.getRateSUV() != pay.getRateSUV()) return false;
        if (this.getRateTruck() != pay.getRateTruck()) return false;
        if (this.getTypePay() != pay.getTypePay()) return false;
        return true;
    }
}
