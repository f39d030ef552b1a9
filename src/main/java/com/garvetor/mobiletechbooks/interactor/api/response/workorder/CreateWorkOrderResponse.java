/*
 * Reads the "workOrders" array returned when work orders are created. The getter replaces a
 * missing array with an empty list, stores it, and returns that same list on later calls.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class CreateWorkOrderResponse {

    @Expose
    @SerializedName("workOrders")
    private List<WorkOrderDetail> workOrderDetails;

    public List<WorkOrderDetail> getWorkOrderDetails() {
        if (workOrderDetails == null) {
            workOrderDetails = new ArrayList<>();
        }
        return workOrderDetails;
    }
}
