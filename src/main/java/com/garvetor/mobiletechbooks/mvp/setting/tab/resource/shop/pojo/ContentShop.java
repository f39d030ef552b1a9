package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one shop entry (setting_shop_pdr.json, setting_shop_detail.json, and the single
 * object of setting_shop_glass.json). "imageName" names a drawable. An entry with an empty
 * "value" list opens as one page; otherwise each Value is a page of its own.
 */
public class ContentShop {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imageName")
    private String imageName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("value")
    private List<Value> value;

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public List<Value> getValue() {
        return value;
    }

    /**
     * One page of a multi-page entry.
     */
    public static class Value {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("imageName")
        private String imageName;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
