package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An engine a decoded vehicle style offers; two engines of the same name are the same engine.
 */
public class Engine implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof Engine && TextUtils.equals(name, ((Engine) o).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
