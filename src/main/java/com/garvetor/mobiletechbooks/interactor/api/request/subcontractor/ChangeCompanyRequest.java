/*
 * Gson body naming the company to switch to by its id, sent under the JSON key "_id".
 */
package com.garvetor.mobiletechbooks.interactor.api.request.subcontractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeCompanyRequest {

    @Expose
    @SerializedName("_id")
    private String _id;

    public ChangeCompanyRequest(String _id) {
        this._id = _id;
    }
}
