/*
 * Maps the "workOrder" object of a detail response. When it is absent, an empty WorkOrderDetail is
 * created, stored, and returned on every later call.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;

public class WorkOrderDetailResponse {

    @Expose
    @SerializedName("workOrder")
    private WorkOrderDetail workOrderDetail;

    public WorkOrderDetail getWorkOrderDetail() {
        if (workOrderDetail == null) {
            workOrderDetail = new WorkOrderDetail();
        }
        return workOrderDetail;
    }
}
