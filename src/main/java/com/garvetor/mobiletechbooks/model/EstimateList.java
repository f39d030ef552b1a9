/*
 * One estimate row in a list. It adds approval total, counts, a parts flag and the creator to the
 * shared BaseESTWOIV fields; Gson fills them all, and the class offers getters only.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimateList extends BaseESTWOIV {
    @SerializedName("totalApproved")
    @Expose
    private double totalApproved;
    @SerializedName("numberApproved")
    @Expose
    private int numberApproved;
    @SerializedName("numberEstimated")
    @Expose
    private int numberEstimated;
    /**
     * Taken as is from JSON, not derived from any parts here.
     */
    @SerializedName("hasParts")
    @Expose
    private boolean hasParts;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    public double getTotalApproved() {
        return totalApproved;
    }

    public boolean isHasParts() {
        return hasParts;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public int getNumberEstimated(){
        return numberEstimated;
    }
}
