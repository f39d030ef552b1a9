/*
 * Gson reads an entry's four strings into these fields, and only deserialization fills them
 * because the class has no setters and no constructor.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of setting_website_seo.json. "image" names a drawable.
 */
public class WebAndSeo {
    /**
     * A key absent from the JSON leaves its field null, so each getter may return null.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
