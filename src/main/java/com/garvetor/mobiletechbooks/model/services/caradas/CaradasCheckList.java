package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The checklist of a CarADAS service: its items in order.
 */
public class CaradasCheckList implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("items")
    private List<CaradasChecklistItem> items;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setItems(List<CaradasChecklistItem> items) {
        this.items = items;
    }


    /** Never null: an absent list becomes an empty one, kept on this checklist. */
    public List<CaradasChecklistItem> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
