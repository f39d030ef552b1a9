package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one hail matrix document of a country file (hail_matrices_*.json).
 */
public class ContentHailMatric {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
