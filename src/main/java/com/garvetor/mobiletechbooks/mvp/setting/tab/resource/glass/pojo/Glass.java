package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of glass_resource_data.json: its label and the page it opens.
 */
public class Glass {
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
