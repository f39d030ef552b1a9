/*
 * Maps the "user" object returned after a subcontractor is added into a SettingSubcontractees. The
 * getter returns null when the key is absent.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.subcontractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;

public class AddSubcontractorResponse {
    @SerializedName("user")
    @Expose
    private SettingSubcontractees user;

    public SettingSubcontractees getUser() {
        return user;
    }
}
