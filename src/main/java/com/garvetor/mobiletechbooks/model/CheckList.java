/*
 * Groups the estimate and work-order checklists under one JSON object, together with an active
 * flag, using public fields that Gson fills directly.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckList implements Serializable {

    @Expose
    @SerializedName("estimateCheckList")
    public List<CheckListDetail> estimateCheckList;

    @Expose
    @SerializedName("workOrderCheckList")
    public List<CheckListDetail> workOrderCheckList;

    @Expose
    @SerializedName("active")
    public boolean active;
}
