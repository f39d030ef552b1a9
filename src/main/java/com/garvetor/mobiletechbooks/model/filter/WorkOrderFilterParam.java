/*
 * Carries the work order filter on top of the shared base: an assignedTo object, an id list under
 * the single JSON key assignedTo.user, and creator ids under createdBy. The three are independent;
 * setting one does not clear the others, so callers decide which to fill. Unlike
 * EstimateFilterParam, createdBy here is a plain list of strings.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.WorkOrderAssignedTo;

import java.util.List;

public class WorkOrderFilterParam extends BaseFilterParam {

    @SerializedName("assignedTo")
    @Expose
    private WorkOrderAssignedTo assignedTo;

    /**
     * The dot is part of the JSON key name; Gson writes it as one flat key, not as a field nested
     * inside assignedTo.
     */
    @SerializedName("assignedTo.user")
    @Expose
    private WOAssignToUser assignedToUser;

    /**
     * Serialized under createdBy even though the accessors call it techs.
     */
    @SerializedName("createdBy")
    @Expose
    private List<String> techs;

    public WorkOrderFilterParam(PreferManager preferManager) {
        super(preferManager);

    }

    public WOAssignToUser getAssignedToUser() {
        return assignedToUser;
    }

    public void setAssignedToUser(WOAssignToUser assignedToUser) {
        this.assignedToUser = assignedToUser;
    }

    public WorkOrderAssignedTo getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(WorkOrderAssignedTo assignedTo) {
        this.assignedTo = assignedTo;
    }

    public List<String> getTechs() {
        return this.techs;
    }

    public void setTechs(List<String> techs) {
        this.techs = techs;
    }
}
