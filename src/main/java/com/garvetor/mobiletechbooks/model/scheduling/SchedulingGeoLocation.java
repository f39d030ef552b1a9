/*
 * Wraps a JSON coordinates list of strings and exposes it as a Pair.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import androidx.core.util.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchedulingGeoLocation implements Serializable {
    @SerializedName("coordinates")
    @Expose
    private List<String> coordinates;

    public List<String> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<String> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Returns (first, second) in list order only when the list holds exactly two entries; a null
     * list or any other size gives null.
     */
    public Pair<String, String> getLatLong(){
        if(coordinates != null && coordinates.size() == 2){
            return new Pair<>(coordinates.get(0), coordinates.get(1));
        }
        return null;
    }
}
