/*
 * Carries a url and a text string that Gson fills from the JSON keys "url" and "text"; the two
 * getters are the only way to read them.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceADentResource {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("text")
    private String text;


    /**
     * No args constructor for use in serialization
     *
     */
    public PriceADentResource() {
    }

    public String getUrl() {
        return url;
    }
    public String getText() {
        return text;
    }
}
