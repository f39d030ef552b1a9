package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One value of a horizontal picker with its unit ("%", or empty).
 */
public class HorizontalPickerData implements Serializable {
    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("unit")
    private String unit;

    public HorizontalPickerData(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
