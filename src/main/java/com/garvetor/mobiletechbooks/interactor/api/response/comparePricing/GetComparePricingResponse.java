/*
 * Reads a "data" object holding a "comparative" array of price comparisons, alongside the base
 * envelope fields. Both levels are created lazily and stored in their fields, so
 * getData().getComparative() never yields null and additions persist.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.comparePricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.ComparePricing;

import java.util.ArrayList;
import java.util.List;

public class GetComparePricingResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        if (data == null) {
            data = new Data();
        }

        return data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing response.
     */
    public class Data {
        @SerializedName("comparative")
        @Expose
        private List<ComparePricing> comparative;

        public List<ComparePricing> getComparative() {

            if (comparative == null) {
                comparative = new ArrayList<>();
            }
            return comparative;
        }
    }
}
