/*
 * Generic envelope that adds a "data" payload of type T to BaseResponse; Gson must be given the
 * full parameterized type to build T.
 */
package com.garvetor.mobiletechbooks.interactor.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response<T> extends BaseResponse {

    @SerializedName("data")
    @Expose
    private T data;


    public T getData() {
        return data;
    }
}
