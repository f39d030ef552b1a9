/*
 * Maps a user record from JSON: id, e-mail, name, permission, active and admin flags, the company
 * as CompanyData, and two string fields for a glass certificate and a parts agreement. Only _id
 * has a setter; every other field is filled by deserialization and then only read.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user of the company; UserDeserialize also takes a bare id string, which sets only _id.
 */
public class User implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("permission")
    private Permission permission;

    /**
     * A primitive, so a reply without the active key reads as false, the same as an inactive user.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("admin")
    private boolean admin;

    @Expose
    @SerializedName("company")
    private CompanyData company;

    @Expose
    @SerializedName("glassCertificate")
    private String glassCertificate;

    @Expose
    @SerializedName("revPartsAgreement")
    private String revPartsAgreement;

    public String get_id() {
        return _id;
    }

    /**
     * The only mutator, so code outside Gson can set the id alone while every other field stays
     * null or false.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public Permission getPermission() {
        return permission;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAdmin() {
        return admin;
    }

    public CompanyData getCompany() {
        return company;
    }

    public String getGlassCertificate() {
        return glassCertificate;
    }

    public String getRevPartsAgreement() {
        return revPartsAgreement;
    }
}
