/*
 * Gson model of one answerable line that can nest. subItems holds more CaradasSubItem objects of
 * the same shape, so a tree of any depth maps straight from JSON. The accessors are plain field
 * reads and writes, with no copying or checks.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-line of a checklist item or of the vehicle information, answered like its parent.
 */
public class CaradasSubItem implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("itemType")
    private String itemType;

    /**
     * Typed Object because the kind of the JSON value can vary. Gson's default mapping turns a
     * number into Double, text into String, true/false into Boolean, an array into a List and an
     * object into a LinkedTreeMap. Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("value")
    private Object value;

    /**
     * A primitive, so a missing status key reads as false.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    /**
     * Null when the JSON has no subItems key, so code that walks the tree must check for null as
     * well as for an empty list.
     */
    @Expose
    @SerializedName("subItems")
    private List<CaradasSubItem> subItems;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CaradasSubItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<CaradasSubItem> subItems) {
        this.subItems = subItems;
    }
}
