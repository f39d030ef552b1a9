/*
 * Holds a list of estimate ids that is written as a JSON array under the key "_id". The empty
 * constructor leaves the list null, so callers can assign the public field.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteEstimateListRequest {
    @Expose
    @SerializedName("_id")
    public List<String> estimateIds;

    public DeleteEstimateListRequest(List<String> estimateIds) {
        this.estimateIds = estimateIds;
    }

    public DeleteEstimateListRequest() {
    }
}
