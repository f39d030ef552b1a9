/*
 * Plain bean that Gson turns into the filter object of a list search, each field sent under the
 * key in its @SerializedName. Subclasses add their own keys beside these, so one request object
 * carries both sets. Every field is a boxed or reference type, so any of them can stay null and
 * count as unset.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "filter" of a list search, shared by estimates, work orders, invoices and leads: clients, currencies, status, date range and package state. Null fields are left out.
 */
public class BaseFilterParam implements Serializable {
    /**
     * A null list and an empty list differ: Gson by default leaves the null one out, while an
     * empty one is sent as [].
     */
    @Expose
    @SerializedName("client")
    private List<String> clients;

    @Expose
    @SerializedName("currency")
    private List<String> currency;

    /**
     * Boolean, not boolean, so the status filter can stay null instead of being forced to false.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    /**
     * Dates are kept as strings and sent as given; nothing here checks their format or that
     * startDate comes before endDate.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * The key holds a dot, so it is sent as one flat key named "vehicle.packageCompleted", not as
     * a nested object.
     */
    @Expose
    @SerializedName("vehicle.packageCompleted")
    private Boolean vehiclePackageCompleted;

    /**
     * A separate key from the singular one above; setting one leaves the other untouched.
     */
    @Expose
    @SerializedName("vehicles.packageCompleted")
    private Boolean vehiclesPackageCompleted;

    public List<String> getClients() {
        return clients;
    }

    public void setClients(List<String> clients) {
        this.clients = clients;
    }

    public List<String> getCurrency() {
        return currency;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Boolean getVehiclePackageCompleted() {
        return vehiclePackageCompleted;
    }

    public void setVehiclePackageCompleted(Boolean vehiclePackageCompleted) {
        this.vehiclePackageCompleted = vehiclePackageCompleted;
    }

    public Boolean getVehiclesPackageCompleted() {
        return vehiclesPackageCompleted;
    }

    public void setVehiclesPackageCompleted(Boolean vehiclesPackageCompleted) {
        this.vehiclesPackageCompleted = vehiclesPackageCompleted;
    }


    /**
     * Leaves every field null.
     */
    public BaseFilterParam() {
    }

    public BaseFilterParam(PreferManager preferManager) {
    }
}
