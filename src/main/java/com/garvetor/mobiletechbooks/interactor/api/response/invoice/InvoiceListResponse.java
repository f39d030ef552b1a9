/*
 * Envelope with an "invoices" array of invoice list entries.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.InvoiceList;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListResponse extends BaseResponse {

    @SerializedName("invoices")
    @Expose
    private List<InvoiceList> invoices;

    public List<InvoiceList> getInvoices() {
        // An absent array gives a fresh empty list on each call that is not kept in the field, so
        // writes to it are lost; check the result for emptiness rather than for null.
        return invoices != null ? invoices : new ArrayList<>();
    }
}
