/*
 * Wraps the reply's "data" object in the nested Data class, whose only field is the double under
 * "value"; the rest of the envelope comes from BaseResponse.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.comparePricing;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET api/v6/pricing/nada: the NADA value of a vehicle.
 */
public class GetNADAInfoResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public static class Data {
        /**
         * A double primitive, so a missing "value" reads as 0.0; Data has no setter, so only Gson
         * fills it.
         */
        @Expose
        @SerializedName("value")
        private double value;

        public double getValue() {
            return value;
        }
    }
}
