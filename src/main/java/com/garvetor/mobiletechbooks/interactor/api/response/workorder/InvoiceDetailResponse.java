/*
 * Maps the "invoice" object of an invoice-detail response. A missing invoice is replaced once by
 * an empty InvoiceDetail that is stored and returned from then on.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;

public class InvoiceDetailResponse {

    @SerializedName("invoice")
    @Expose
    private InvoiceDetail invoiceDetail;

    public InvoiceDetail getInvoiceDetail() {
        if (invoiceDetail == null) {
            invoiceDetail = new InvoiceDetail();
        }
        return invoiceDetail;
    }
}
