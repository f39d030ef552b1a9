/*
 * Extends the shared filter parameters with a createdBy criterion that serializes to JSON. The
 * criterion holds either a list of creator ids or an exists flag, and the setters below keep only
 * one of them set. setCreatedBy must run first, since without a CreatedBy every setter does
 * nothing and getTechs returns null.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.util.List;

public class EstimateFilterParam extends BaseFilterParam {

    @SerializedName("createdBy")
    @Expose
    private CreatedBy createdBy;

    public EstimateFilterParam(PreferManager preferManager) {
        super(preferManager);
    }

    public List<String> getTechs() {
        if (createdBy != null) {
            return createdBy.getCreateByIds();
        }
        return null;
    }

    /**
     * Setting ids clears the exists flag, so the two criteria are never sent together; null
     * CreatedBy makes this a silent no-op.
     */
    public void setTechs(List<String> tech) {
        if (createdBy != null) {
            createdBy.setCreateByIds(tech);
            createdBy.setExists(null);
        }
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * A non-null flag clears the id list; passing null clears only the flag and keeps any ids
     * already set.
     */
    public void setExits(Boolean exists) {
        if (createdBy != null) {
            if (exists != null) {
                createdBy.setCreateByIds(null);
            }
            createdBy.setExists(exists);
        }
    }
}
