/*
 * Reads the "workOrders" array of a work-order list response into WorkOrderList items.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.WorkOrderList;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderListResponse {

    @Expose
    @SerializedName("workOrders")
    private List<WorkOrderList> workOrders;

    public List<WorkOrderList> getWorkOrders() {
        // The empty fallback is not stored: each call with a null field returns a new list, so
        // items added to it are lost.
        if (workOrders != null) {
            return workOrders;
        }
        return new ArrayList<>();
    }
}
