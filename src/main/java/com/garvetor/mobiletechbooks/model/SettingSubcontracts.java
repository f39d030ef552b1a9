/*
 * Describes one subcontract setting that links a company and a permission, with active and in-use
 * flags, mapped to JSON by Gson.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingSubcontracts implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("company")
    private CompanyData company;
    @Expose
    @SerializedName("permission")
    private Permission permission;
    @Expose
    @SerializedName("active")
    private boolean active;

    /**
     * Defaults to false, so JSON without _using leaves the flag off.
     */
    @Expose
    @SerializedName("_using")
    private boolean _using = false;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean is_using() {
        return _using;
    }

    public void set_using(boolean using) {
        this._using = using;
    }

    /**
     * Creates and stores an empty CompanyData when none is set, so callers can read company fields
     * without a null check. getPermission has no such fallback and can return null.
     */
    public CompanyData getCompany() {
        if (company == null) {
            company = new CompanyData();
        }
        return company;
    }

    public void setCompany(CompanyData company) {
        this.company = company;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
