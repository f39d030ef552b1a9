package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in state the server sends with each reply: the user's permission in the current
 * company, whether the user is its admin, the company and the user.
 */
public class Session {

    @Expose
    @SerializedName("permission")
    private Permission permission;

    @Expose
    @SerializedName("admin")
    private boolean admin;

    @Expose
    @SerializedName("company")
    private CompanyData company;

    @Expose
    @SerializedName("user")
    private User user;

    public Permission getPermission() {
        return permission;
    }

    public boolean isAdmin() {
        return admin;
    }

    public CompanyData getCompany() {
        return company;
    }

    public User getUser() {
        return user;
    }
}
