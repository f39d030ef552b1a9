/*
 * Gson body listing work order ids under "workOrders"; the list starts empty rather than null, so
 * callers can add to it directly.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddWorkOrderToInvoiceRequest {

    @Expose
    @SerializedName("workOrders")
    public List<String> workOrders = new ArrayList<>();
}
