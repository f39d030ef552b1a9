package com.garvetor.mobiletechbooks.interactor.api.response.subcontractor;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of switching to a subcontracted company and back: the new access token (the session holds the company).
 */
public class ChangeCompanyResponse extends BaseResponse {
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
        @Expose
        @SerializedName("accessToken")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
