/*
 * Reads data.models from the reply as ModelInfo objects, on top of the BaseResponse envelope; the
 * layout matches MakeResponse, with richer entries.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.vehicle;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.ModelInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET api/v6/vehicles/load-ymm with year and make: the models of that make.
 */
public class ModelResponse extends BaseResponse {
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
         * Java calls it modelInfoList while the key is "models"; with no setter, only Gson fills
         * it, and it is null when the key is missing.
         */
        @Expose
        @SerializedName("models")
        private List<ModelInfo> modelInfoList;

        public List<ModelInfo> getModelInfoList() {
            return modelInfoList;
        }
    }
}
