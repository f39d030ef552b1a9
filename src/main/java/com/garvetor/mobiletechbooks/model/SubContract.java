/*
 * Ties an id, an active flag, a start date, a company and a permission into one Gson-bound record.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class SubContract implements Serializable {

    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("startDate")
    private Date startDate;
    @Expose
    @SerializedName("company")
    private CompanyData company;
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("permission")
    private Permission permission;

    /**
     * When no company is set, the first read creates an empty CompanyData and keeps it. This
     * method therefore never returns null, later calls return that same instance, and a plain read
     * can change the object.
     */
    public CompanyData getCompany() {
        if (company == null)
            company = new CompanyData();
        return company;
    }

    public void setCompany(CompanyData company) {
        this.company = company;
    }

    @Override
    public String toString() {
        return get_id();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }
}
