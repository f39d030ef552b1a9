/*
 * Represents a lead from JSON: shared fields come from BaseESTWOIV and this class adds an active
 * flag, company and API client id strings, the lead's vehicles and an integer read from the __v
 * key. Each field has a getter and setter, and Serializable lets the whole lead be passed between
 * Android components.
 */
package com.garvetor.mobiletechbooks.model.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.LeadVehicle;

import java.io.Serializable;
import java.util.List;

public class LeadItem extends BaseESTWOIV implements Serializable {
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("apiClientID")
    @Expose
    private String apiClientID;
    /**
     * Null when the JSON has no vehicles key, not an empty list.
     */
    @SerializedName("vehicles")
    @Expose
    private List<LeadVehicle> vehicles = null;

    /**
     * The JSON key __v maps to a field named v; its meaning is not used in this class.
     */
    @SerializedName("__v")
    @Expose
    private int v;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getApiClientID() {
        return apiClientID;
    }

    public void setApiClientID(String apiClientID) {
        this.apiClientID = apiClientID;
    }

    public List<LeadVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<LeadVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
