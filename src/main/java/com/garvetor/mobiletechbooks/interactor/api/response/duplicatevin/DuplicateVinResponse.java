/*
 * Envelope whose "data" key carries a list of duplicate-VIN entries.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.duplicatevin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.DuplicateVin;

import java.util.List;

public class DuplicateVinResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<DuplicateVin> data;

    public List<DuplicateVin> getData() {
        // No default is supplied: when "data" is missing or null this returns null, so callers
        // must check.
        return data;
    }
}
