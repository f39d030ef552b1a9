/*
 * Keeps a client group's id and name as Gson reads them; the id comes from the _id key.
 */
package com.garvetor.mobiletechbooks.model.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A client group (id and name).
 */
public class GroupClientData implements Serializable {
    /**
     * Mapped from _id, so Java code calls getId while the JSON still carries _id.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
