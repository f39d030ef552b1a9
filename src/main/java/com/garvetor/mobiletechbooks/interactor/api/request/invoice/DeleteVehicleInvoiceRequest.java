/*
 * Carries a single id that is set only through the constructor and written by Gson under the key
 * "_id".
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteVehicleInvoiceRequest {

    @Expose
    @SerializedName("_id")
    private String _id;

    public DeleteVehicleInvoiceRequest(String id) {
        this._id = id;
    }
}
