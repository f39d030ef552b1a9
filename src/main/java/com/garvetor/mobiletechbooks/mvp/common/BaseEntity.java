/*
 * Holds a server record's id, name and active flag, read from and written to JSON through Gson's
 * @SerializedName. Two local flags, selected and custom, mark list rows. Each constructor fills
 * only some fields, leaving the rest null or false. The class is Serializable, so Java
 * serialization also carries the local flags.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the named records and picker/filter rows: server id and name from the JSON, the
 * active flag, and the local selected and custom flags of list rows.
 */
public class BaseEntity implements Serializable {
    /**
     * "_id" is the server key. Rows without one, such as list headers, keep null.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("active")
    @Expose
    private boolean active;

    @Expose(serialize = false, deserialize = false)
    private boolean isSelected;

    @Expose(serialize = false, deserialize = false)
    private boolean isCustom;

    public BaseEntity() {
    }

    public BaseEntity(String name) {
        this.name = name;
    }

    public BaseEntity(String _id, String name) {
        this._id = _id;
        this.name = name;
    }

    /**
     * Builds a row pre-marked as selected, with no id.
     */
    public BaseEntity(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
