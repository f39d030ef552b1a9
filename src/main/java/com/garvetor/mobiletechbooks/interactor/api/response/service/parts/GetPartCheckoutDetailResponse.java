/*
 * Unwraps the reply in two steps, data then detail, so callers reach the order with
 * getData().getDetail(); either step is null when its key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.parts;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartCheckoutDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET api/v6/parts/checkout/{token}: the placed order.
 */
public class GetPartCheckoutDetailResponse extends BaseResponse {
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
         * No setter, so only Gson fills detail when it parses the reply.
         */
        @Expose
        @SerializedName("detail")
        private PartCheckoutDetail detail;

        public PartCheckoutDetail getDetail() {
            return detail;
        }
    }
}
