/*
 * Read-only hail default matrix from JSON: an id, a URL, a tag, the panel table and the hail
 * addons. It is reached through IHailDefaultProperties, and every list stays null when its key is
 * absent.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.properties.IHailDefaultProperties;

import java.io.Serializable;
import java.util.List;

public class HailDefault implements IHailDefaultProperties , Serializable {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("tag")
    @Expose
    private String tag;

    @SerializedName("panels")
    @Expose
    private List<HailPanelDefault> panels;

    @SerializedName("addons")
    @Expose
    private List<HailAddon> addons;

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the value from the JSON key url; only the accessor name differs.
     */
    @Override
    public String getHailUrl() {
        return this.url;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public List<HailPanelDefault> getPanels() {
        return this.panels;
    }

    @Override
    public List<HailAddon> getAddons() {
        return this.addons;
    }
}
