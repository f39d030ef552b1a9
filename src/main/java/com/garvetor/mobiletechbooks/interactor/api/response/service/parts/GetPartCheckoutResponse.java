/*
 * Reads data.checkoutUrl from the reply into the nested Data class, on top of the envelope fields
 * from BaseResponse.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.parts;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST api/v6/parts/checkout: the URL where the order is paid.
 */
public class GetPartCheckoutResponse extends BaseResponse {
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
         * Kept as a plain string; nothing here parses it as a URL, and it stays null when the key
         * is absent.
         */
        @Expose
        @SerializedName("checkoutUrl")
        private String checkoutUrl;

        public String getCheckoutUrl() {
            return checkoutUrl;
        }
    }
}
