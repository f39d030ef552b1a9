/*
 * Holds invoice ids written as a JSON array under "_id". There is no constructor argument, so
 * callers assign the public field directly.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteInvoiceListRequest {

    @Expose
    @SerializedName("_id")
    public List<String> invoiceIds;
}
