/*
 * Gson body for turning work orders into an invoice: the ids go under "workOrders", and a nested
 * "client" object carries the client id and a tax value.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateInvoiceFromWorkListRequest {
    @Expose
    @SerializedName("workOrders")
    public List<String> listWork = new ArrayList<>();

    @Expose
    @SerializedName("client")
    public InvoiceClientId clientId = new InvoiceClientId();

    /**
     * Inner non-static class, so each instance belongs to an enclosing request; tax goes out as
     * 0.0 unless set.
     */
    public class InvoiceClientId {
        @Expose
        @SerializedName("_id")
        public String _id;

        @Expose
        @SerializedName("tax")
        public double tax;
    }
}
