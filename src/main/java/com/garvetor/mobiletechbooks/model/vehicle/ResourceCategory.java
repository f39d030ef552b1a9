package com.garvetor.mobiletechbooks.model.vehicle;

import com.garvetor.mobiletechbooks.model.ResourceSetting;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A resource document (a PDF shown in the resource viewer): its title and URL. Categories read from the bundled resource list also carry their settings (documents).
 */
public class ResourceCategory implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("settings")
    private List<ResourceSetting> resourceSettings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<ResourceSetting> getResourceSettings() {
        return resourceSettings;
    }

    public void setResourceSettings(List<ResourceSetting> resourceSettings) {
        this.resourceSettings = resourceSettings;
    }


    /** Kinds of resource document; a hail matrix PDF is opened with type 1. */
    public enum Type {
        LEGAL_DOC(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public ResourceCategory() {
    }

    public ResourceCategory(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ResourceCategory(String name, String url, int type) {
        this(name, url);
        this.type = type;
    }
}
