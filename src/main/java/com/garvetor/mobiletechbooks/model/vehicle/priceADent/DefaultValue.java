/*
 * Holds a name/value pair from pricing data. Static lookups search a list either by exact name or
 * by the number found in each name, and a helper turns a size label into a number.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class DefaultValue implements Serializable {
    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "value")
    @Expose
    private double value;

    /**
     * Returns the first entry whose name equals name, using TextUtils.equals so that two nulls
     * match. Returns null for a null or empty list or when nothing matches.
     */
    public static DefaultValue getByName(List<DefaultValue> values, String name) {
        if (values == null || values.isEmpty())
            return null;
        for (DefaultValue defaultValue : values) {
            if (TextUtils.equals(defaultValue.getName(), name))
                return defaultValue;
        }
        return null;
    }

    /**
     * Compares by exact double equality against the number CommonUtil extracts from each name. The
     * first match wins; otherwise the result is null.
     */
    public static DefaultValue getSizeByValue(List<DefaultValue> values, double sizeValue) {
        if (values == null || values.isEmpty())
            return null;
        for (DefaultValue defaultValue : values) {
            if (CommonUtil.getFirstDoubleInString(defaultValue.getName()) == sizeValue)
                return defaultValue;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Strips double quotes and "mm" and trims before parsing, so a name such as 12mm or 12"
     * reaches the parser as "12". A null or empty name gives 0.
     */
    public double getSizeFromName() {
        if (TextUtils.isEmpty(this.name))
            return 0;
        return CommonUtil.parseStringToDouble(this.name.replace("\"", "").replace("mm", "").trim());
    }
}
