/*
 * Maps one resource entry from JSON: its title, its URL and an integer type code, each under the
 * key of the same name.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document of a resource category: title, URL and kind (ResourceCategory.Type).
 */
public class ResourceSetting implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * A plain int, so when the key is missing Gson leaves it at 0 and a missing type reads the
     * same as a code of 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
