/*
 * Envelope whose "estimate" key is parsed into an EstimateDetail; the getter passes the field
 * through, so it is null when the key is absent.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.EstimateDetail;

public class CreateEstimateResponse extends BaseResponse{

    @SerializedName("estimate")
    @Expose
    private EstimateDetail estimateDetails;

    public EstimateDetail getEstimateDetails() {
        return estimateDetails;
    }
}
