/*
 * Holds the "invoices" array without the base envelope. A missing array is replaced by an empty
 * list that is stored, so the getter never returns null and keeps returning that same list.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.InvoiceOfClient;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListOfClientResponse {

    @SerializedName("invoices")
    @Expose
    private List<InvoiceOfClient> invoices;

    public List<InvoiceOfClient> getInvoices() {
        if (invoices == null)
            invoices=new ArrayList<>();
        return invoices;
    }
}
