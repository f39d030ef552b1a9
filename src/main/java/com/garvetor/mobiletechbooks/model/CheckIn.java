/*
 * Groups owner, vehicle and insurance sub-records for Gson mapping. The package-private
 * constructor creates all three, and each getter re-creates its part if a deserializer or setter
 * has left it null. isHasData is true when any part reports data.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckIn implements Serializable {
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "owner")
    private CheckInOwner owner;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "vehicle")
    private CheckInVehicle vehicle;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "insurance")
    private CheckInInsurance insurance;

    CheckIn() {
        owner = new CheckInOwner();
        vehicle = new CheckInVehicle();
        insurance = new CheckInInsurance();
    }

    public boolean isHasData(){
        return getOwner().isHasData() || getVehicle().isHasData() || getInsurance().isHasData();
    }

    /**
     * Uses only the owner's country: a null owner or country gives 31, and otherwise the result is
     * 31 plus the country's hash.
     */
    @Override
    public int hashCode() {
        int hashCode = 31;
        if (owner != null && owner.getCountry() != null){
            hashCode = 31 + owner.getCountry().hashCode();
        }
        return hashCode;
    }

    /**
     * Compares the three parts through their getters, so a null part on either side is replaced
     * with an empty object as a side effect.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof CheckIn)) return false;
        CheckIn other = (CheckIn) obj;
        if (!getOwner().equals(other.getOwner())) return false;
        if (!getVehicle().equals(other.getVehicle())) return false;
        if (!getInsurance().equals(other.getInsurance())) return false;
        return true;
    }

    public CheckInOwner getOwner() {
        if (owner == null){
            owner = new CheckInOwner();
        }
        return owner;
    }

    public void setOwner(CheckInOwner owner) {
        this.owner = owner;
    }

    public CheckInVehicle getVehicle() {
        if (vehicle == null){
            vehicle = new CheckInVehicle();
        }
        return vehicle;
    }

    public void setVehicle(CheckInVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public CheckInInsurance getInsurance() {
        if (insurance == null){
            insurance = new CheckInInsurance();
        }
        return insurance;
    }

    public void setInsurance(CheckInInsurance insurance) {
        this.insurance = insurance;
    }
}
