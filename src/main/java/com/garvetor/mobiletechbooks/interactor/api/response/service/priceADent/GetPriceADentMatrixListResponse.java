/*
 * Carries the price-a-dent matrix list under the JSON key "data", on top of the shared
 * BaseResponse fields. The getter swaps a missing value for an empty PriceADentMatrixList and
 * stores it, so callers can read dentList and dent without checking for null.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;

import java.io.Serializable;

public class GetPriceADentMatrixListResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private PriceADentMatrixList data;

    public PriceADentMatrixList getData() {
        if (data == null) {
            data = new PriceADentMatrixList();
        }
        return data;
    }



}
