/*
 * Wraps a list of tech ids so that Gson writes it as an object with a single key, $in, holding the
 * list.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Used as the value of the assignedTo.user key in WorkOrderFilterParam.
 */
public class WOAssignToUser implements Serializable {
    @SerializedName("$in")
    @Expose
    private List<String> listTechId;

    public WOAssignToUser(List<String> listTechId) {
        this.listTechId = listTechId;
    }

    public List<String> getListTechId() {
        return listTechId;
    }

    public void setListTechId(List<String> listTechId) {
        this.listTechId = listTechId;
    }
}
