/*
 * Models one named price-a-dent addon with a numeric value and an integer type, and offers a
 * static search that finds an addon by name in a list.
 */
package com.garvetor.mobiletechbooks.model.company.priceADent;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DentAddonResponse implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private double value;

    @SerializedName("addOnType")
    @Expose
    private int addOnType;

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

    public int getAddOnType() {
        return addOnType;
    }

    public void setAddOnType(int addOnType) {
        this.addOnType = addOnType;
    }

    /**
     * Scans the list in order and returns the first entry whose name matches, or null when the
     * list is null, empty or has no match. TextUtils.equals treats two nulls as equal, so a null
     * name returns the first entry that also has a null name. For a list holding names A and B,
     * asking for B returns the second entry; asking for C returns null.
     */
    public static DentAddonResponse getByName(List<DentAddonResponse> addonResponses, String name) {
        if (addonResponses != null && !addonResponses.isEmpty()) {
            for (DentAddonResponse addonResponse : addonResponses) {
                if (TextUtils.equals(addonResponse.getName(), name)) {
                    return addonResponse;
                }
            }
        }
        return null;
    }

}
