/*
 * Gson body pairing a work order id, sent as "_id", with its checklist entries under "checkList";
 * both are filled through setters, though id is also public.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.CheckListDetail;

import java.util.List;

public class WorkOrderListCheckListRequest {

    @Expose
    @SerializedName("_id")
    public
    String id;
    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkList;


    public void setId(String id) {
        this.id = id;
    }
    public void setCheckList(List<CheckListDetail> checkList) {
        this.checkList = checkList;
    }
}
