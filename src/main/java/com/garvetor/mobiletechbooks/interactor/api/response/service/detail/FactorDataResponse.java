/*
 * Holds the factor entries Gson reads from the "factors" key, alongside BaseResponse's fields;
 * getFactors returns null, not an empty list, when the key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;

import java.util.List;

public class FactorDataResponse extends BaseResponse{

    @SerializedName("factors")
    @Expose
    private List<FactorData> factors;

    public List<FactorData> getFactors() {
        return factors;
    }
}
