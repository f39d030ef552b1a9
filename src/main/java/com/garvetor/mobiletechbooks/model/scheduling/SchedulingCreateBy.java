/*
 * Gson-mapped creator of a scheduling event, holding the id and name sent under the _id and name
 * keys.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Who created an event.
 */
public class SchedulingCreateBy implements Serializable {
    /**
     * The leading underscore mirrors the JSON key.
     */
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
