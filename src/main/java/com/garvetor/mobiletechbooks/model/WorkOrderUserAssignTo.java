/*
 * A user reference made of an id and a name, with a field-by-field copy and value equality over
 * both fields.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkOrderUserAssignTo implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    public WorkOrderUserAssignTo() {
    }

    public WorkOrderUserAssignTo(String _id, String name) {
        this._id = _id;
        this.name = name;
    }

    @Override
    public WorkOrderUserAssignTo clone() {
        WorkOrderUserAssignTo userAssignTo = new WorkOrderUserAssignTo();
        userAssignTo.set_id(get_id());
        userAssignTo.setName(getName());
        return userAssignTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof WorkOrderUserAssignTo)) {
            return false;
        }

        WorkOrderUserAssignTo userAssignTo = (WorkOrderUserAssignTo) obj;
        if (!TextUtils.equals(get_id(), userAssignTo.get_id())) {
            return false;
        }

        if (!TextUtils.equals(getName(), userAssignTo.getName())) {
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


    /**
     * A null name is replaced by "" and stored.
     */
    public String getName() {
        if (name == null) {
            name = "";
        }

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
