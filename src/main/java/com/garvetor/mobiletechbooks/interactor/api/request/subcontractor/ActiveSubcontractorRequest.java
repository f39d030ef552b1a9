/*
 * Gson body that sets a subcontractor's active flag by id; because active is a primitive, it is
 * always written, as true or false.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.subcontractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubcontractorRequest {

    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("active")
    public boolean active;

    public ActiveSubcontractorRequest(String id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
