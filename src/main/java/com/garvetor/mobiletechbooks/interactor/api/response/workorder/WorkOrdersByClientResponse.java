/*
 * Maps the "workOrders" array for a single client's work orders. The getter returns null when the
 * key is absent, since no default is applied.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.WorkOrderByClient;

import java.util.List;

public class WorkOrdersByClientResponse {

    @SerializedName("workOrders")
    @Expose
    private List<WorkOrderByClient> workOrders;

    public List<WorkOrderByClient> getWorkOrders() {
        return workOrders;
    }
}
