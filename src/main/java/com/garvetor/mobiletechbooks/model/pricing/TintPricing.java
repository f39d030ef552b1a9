/*
 * Wraps one integer setting that is stored in JSON under the key tintPricing and is 0 when that
 * key is absent.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TintPricing implements Serializable {
    @Expose
    @SerializedName("tintPricing")
    private int tintPricing;

    public int getTintPricing() {
        return tintPricing;
    }

    public void setTintPricing(int tintPricing) {
        this.tintPricing = tintPricing;
    }
}
