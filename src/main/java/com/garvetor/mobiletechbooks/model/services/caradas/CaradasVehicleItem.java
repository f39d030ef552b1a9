/*
 * Gson model of a named group that holds a flat list of CaradasSubItem lines, each of which may
 * nest further. Fields map by the JSON keys shown, and the accessors neither copy nor check them.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of the CarADAS vehicle information with its lines.
 */
public class CaradasVehicleItem implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * getSubItems returns this same list, so edits made through it change the group. It is null
     * when the key is absent.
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

    public List<CaradasSubItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<CaradasSubItem> subItems) {
        this.subItems = subItems;
    }
}
