/*
 * Reads data.makes from the reply as a list of plain strings, under the envelope fields inherited
 * from BaseResponse.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.vehicle;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET api/v6/vehicles/load-ymm with only a year: the makes of that year.
 */
public class MakeResponse extends BaseResponse {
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
         * Make names arrive as strings without ids; Data has no setter, so only Gson fills the
         * list, which is null when the key is missing.
         */
        @Expose
        @SerializedName("makes")
        private List<String> makes;

        public List<String> getMakes() {
            return makes;
        }
    }
}
