/*
 * Four Gson-mapped fields with plain getters and setters; no method checks or adjusts the values.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging, sort and free text of a list search.
 */
public class BaseFilter implements Serializable {
    /**
     * skip and limit are ints, so a filter that never had them set still sends 0 for both; nothing
     * here rejects negative values.
     */
    @Expose
    @SerializedName("skip")
    private int skip;

    @Expose
    @SerializedName("limit")
    private int limit;

    /**
     * sort and text stay null until set, and with Gson's default settings they are then left out
     * of the JSON.
     */
    @Expose
    @SerializedName("sort")
    private String sort;

    @Expose
    @SerializedName("text")
    private String text;

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
