/*
 * Holds one named option under a sub-item, read from JSON by Gson, with an active flag and a
 * custom flag that Expose marks as neither written nor read.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailSubInteriorItem implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("active")
    @Expose
    private Boolean active;

    @Expose(serialize = false, deserialize = false)
    private boolean isCustom;

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getActive() {
        // A null active value, as when the JSON omits the key, reads as false, so callers can test
        // the result directly.
        return active == null? false: active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
