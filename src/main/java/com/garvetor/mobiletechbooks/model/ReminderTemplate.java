/*
 * Pairs a reminder's name with its text, both read by Gson from the name and value keys.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reminder text the company keeps, by name; the pickers show the name.
 */
public class ReminderTemplate implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Components that render items through toString show the name; this returns null when the name
     * is null.
     */
    @Override
    public String toString() {
        return name;
    }
}
