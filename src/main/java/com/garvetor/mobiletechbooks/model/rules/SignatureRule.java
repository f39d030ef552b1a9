/*
 * Signature toggle that Gson maps from the JSON "active" key; it is false when that key is absent.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignatureRule implements IBaseRuleProperties, Serializable {

    @Expose
    @SerializedName("active")
    private boolean isActive;

    @Override
    public boolean isActive() {
        return isActive;
    }
}
