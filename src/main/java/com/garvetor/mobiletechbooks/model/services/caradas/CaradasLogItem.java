/*
 * Plain Gson model of one state-change record. Gson fills the three fields from the JSON keys
 * named in @SerializedName, and the getters and setters only read and write them, with no checks.
 * Java serialization of this object also writes the User it holds, so that write fails unless User
 * is Serializable as well.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.garvetor.mobiletechbooks.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One change of a CarADAS service's state: who changed it, to which status ("complete" or not) and when.
 */
public class CaradasLogItem implements Serializable {
    /**
     * A free-form String: nothing here limits it to a fixed set of values.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("changedBy")
    private User changedBy;

    /**
     * The raw JSON string, kept as is; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public User getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(User changedBy) {
        this.changedBy = changedBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
