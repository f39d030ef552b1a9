/*
 * Gson body carrying the single email address of the subcontractor to add, set once by the
 * constructor with no validation.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.subcontractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSubcontractorRequest {

    @Expose
    @SerializedName("email")
    private String email;

    public AddSubcontractorRequest(String email) {
        this.email = email;
    }
}
