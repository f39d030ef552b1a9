/*
 * Gson target for the autocomplete reply, holding the status string and the list of predictions.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Places autocomplete search: status ("OK" when it found some) and the predictions.
 */
public class AutocompleteResponse implements Serializable {
    /**
     * Compared as a string. The Places API sends other values, such as "ZERO_RESULTS", when
     * nothing matched.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * May be null if the key is missing; it is not defaulted to an empty list.
     */
    @Expose
    @SerializedName("predictions")
    private List<PredictionPlace> predictions;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PredictionPlace> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<PredictionPlace> predictions) {
        this.predictions = predictions;
    }
}
