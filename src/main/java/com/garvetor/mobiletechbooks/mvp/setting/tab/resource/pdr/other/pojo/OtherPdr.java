/*
 * Gson model of one entry with a url and display text, filled only by deserialization; an absent
 * key leaves its field null.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherPdr {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("text")
    private String text;

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
