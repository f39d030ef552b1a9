/*
 * Wraps the "estimate" object without the base envelope; getEstimateDetail creates and keeps an
 * empty EstimateDetail when the key is missing, so it never returns null.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.EstimateDetail;

public class EstimateDetailResponse {

    @SerializedName("estimate")
    @Expose
    private EstimateDetail estimate;

    public EstimateDetail getEstimateDetail() {
        if (estimate == null)
            estimate = new EstimateDetail();

        return estimate;
    }
}
