/*
 * Gson target for the place details reply: the status string and one DetailPlace under "result".
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the Places details call: status and the place.
 */
public class DetailPlaceResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * May be null when the reply carries no result, so check status first.
     */
    @Expose
    @SerializedName("result")
    private DetailPlace result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DetailPlace getResult() {
        return result;
    }

    public void setResult(DetailPlace result) {
        this.result = result;
    }
}
