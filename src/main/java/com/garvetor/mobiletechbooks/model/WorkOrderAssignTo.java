/*
 * Pairs an assignment id with a WorkOrderUserAssignTo for Gson, and compares two assignments by id
 * and user.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkOrderAssignTo implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("user")
    private WorkOrderUserAssignTo user;

    public WorkOrderAssignTo() {
    }

    public WorkOrderAssignTo(String _id, WorkOrderUserAssignTo user) {
        this._id = _id;
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WorkOrderAssignTo)) {
            return false;
        }
        WorkOrderAssignTo service = (WorkOrderAssignTo) obj;

        // The id is compared null-safely. The user comparison goes through getUser, so a missing
        // user on either side is first replaced by a new empty one, which means equals can change
        // both objects.
        if (!TextUtils.equals(get_id(), service.get_id())) {
            return false;
        }

        if (!getUser().equals(service.getUser())) {
            return false;
        }
        return true;
    }


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public WorkOrderUserAssignTo getUser() {
        // Lazily creates an empty user, so callers never receive null.
        if (user == null) {
            user = new WorkOrderUserAssignTo();
        }
        return user;
    }

    public void setUser(WorkOrderUserAssignTo user) {
        this.user = user;
    }
}
