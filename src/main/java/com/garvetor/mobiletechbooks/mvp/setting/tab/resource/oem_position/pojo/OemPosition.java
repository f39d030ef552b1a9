/*
 * Gson mapping for a JSON object whose "name" field holds a title and whose "data" field holds an
 * array of entries, each with "text" and "url". The outer object and the entries only expose
 * getters, so they are filled by deserialization alone.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OemPosition {

    @SerializedName("name")
    @Expose
    private String textOemPosition;

    /**
     * Stays null when the JSON has no "data" key, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<OemPositionContent> oemPositionContentList;

    public List<OemPositionContent> getOemPositionContentList() {
        return oemPositionContentList;
    }

    public String getTextOemPosition() {
        return textOemPosition;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing OemPosition.
     */
    public class OemPositionContent {
        @SerializedName("text")
        @Expose
        private String textOemPosition;

        @SerializedName("url")
        @Expose
        private String url;

        public String getTextOemPosition() {
            return textOemPosition;
        }

        public String getUrl() {
            return url;
        }
    }

}
