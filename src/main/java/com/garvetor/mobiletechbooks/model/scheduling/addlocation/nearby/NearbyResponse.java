/*
 * Gson target for the nearby reply. It reuses DetailPlace for each result, so the nearby and
 * details replies share one place type.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.nearby;

import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlace;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Places nearby search: status and the places around a point.
 */
public class NearbyResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The key is plural "results", unlike the details reply's single "result"; it may be null when
     * absent.
     */
    @Expose
    @SerializedName("results")
    private List<DetailPlace> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DetailPlace> getResults() {
        return results;
    }

    public void setResults(List<DetailPlace> results) {
        this.results = results;
    }
}
