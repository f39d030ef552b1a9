/*
 * Gson-mapped split of a prediction, with the snake_case keys main_text and secondary_text mapped
 * to camel-case fields.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A prediction split into the place's name and the rest of its address.
 */
public class StructuredFormatting implements Serializable {
    /**
     * Example: for a street address, main_text is the street line and secondary_text is the city
     * and country.
     */
    @Expose
    @SerializedName("main_text")
    private String mainText;

    @Expose
    @SerializedName("secondary_text")
    private String secondaryText;

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }
}
