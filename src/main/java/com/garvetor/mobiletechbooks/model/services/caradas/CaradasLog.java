/*
 * Wraps the JSON "type" key, which holds a list of CaradasLogItem entries, in a Serializable model
 * with a getter and setter.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaradasLog implements Serializable {
    @Expose
    @SerializedName("type")
    private List<CaradasLogItem> type;

    public List<CaradasLogItem> getType() {
        return type;
    }

    public void setType(List<CaradasLogItem> type) {
        this.type = type;
    }
}
