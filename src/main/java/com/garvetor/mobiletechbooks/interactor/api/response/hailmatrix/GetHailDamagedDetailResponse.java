/*
 * Envelope whose "data" is a single number; the boxed Double stays null when the key is absent or
 * null, so unboxing it without a check would throw.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.hailmatrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;

public class GetHailDamagedDetailResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public Double data;

}
