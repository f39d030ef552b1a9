/*
 * Wraps a Boolean that Gson maps to the JSON key "$size".
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkOrderAssignedTo implements Serializable {

    @SerializedName("$size")
    @Expose
    private Boolean size;

    /**
     * A true value leaves size null; false or null stores false.
     */
    public WorkOrderAssignedTo(Boolean value) {
        if (value != null && value) {
            size = null;
        } else {
            size = false;
        }
    }

    public Boolean getSize() {
        return size;
    }

    public void setSize(Boolean size) {
        this.size = size;
    }

}
