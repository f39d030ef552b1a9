/*
 * Holds the "estimates" array. When the array is absent, the getter stores a new empty list in the
 * field, so repeated calls return the same list and additions persist.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.EstimateList;

import java.util.ArrayList;
import java.util.List;

public class EstimateListResponse {
    @SerializedName("estimates")
    @Expose
    private List<EstimateList> estimates;

    public List<EstimateList> getEstimates() {
        if (estimates == null)
            estimates = new ArrayList<>();

        return estimates;
    }
}
