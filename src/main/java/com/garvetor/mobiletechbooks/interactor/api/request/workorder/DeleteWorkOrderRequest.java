/*
 * Gson body sending a list of work order ids under the key "_id", left null until assigned.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteWorkOrderRequest {

    @SerializedName("_id")
    @Expose()
    public List<String> workOrderId;
}
