package com.garvetor.mobiletechbooks.interactor.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of list replies: the "data" array of T next to success, message and session.
 */
public class ListResponse<T> extends BaseResponse {
    @Expose
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
