/*
 * Extends EstimateDetail with the creator id as it appears on a lead, read from JSON only.
 */
package com.garvetor.mobiletechbooks.model.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.EstimateDetail;

public class EstimateLeadItem extends EstimateDetail {
    /**
     * Read as a plain string; there is no setter.
     */
    @SerializedName("createdBy")
    @Expose
    private String createdByFromLead;

    public String getCreatedByFromLead() {
        return createdByFromLead;
    }

}
