/*
 * Describes one named document group with its file list and identifier, read by Gson from the
 * name, files and _id keys, plus a local expanded flag.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaradasDocument implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("files")
    private List<CaradasFile> files;

    @Expose
    @SerializedName("_id")
    private String _id;

    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CaradasFile> getFiles() {
        return files;
    }

    public void setFiles(List<CaradasFile> files) {
        this.files = files;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
