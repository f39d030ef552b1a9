/*
 * Holds one subcontractor entry of the settings screens: the invited user's id, name and e-mail,
 * plus a nested SubContract that Gson fills from the subcontract key. The getters and setters only
 * read and assign; they check nothing.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user this company has invited as a subcontractor, with the subcontract (active flag, permission).
 */
public class SettingSubcontractees implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Gson leaves this null when the reply has no subcontract object, so reading its active flag
     * or permission needs a null check.
     */
    @Expose
    @SerializedName("subcontract")
    private SubContract subcontract;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SubContract getSubcontract() {
        return subcontract;
    }

    public void setSubcontract(SubContract subcontract) {
        this.subcontract = subcontract;
    }
}
