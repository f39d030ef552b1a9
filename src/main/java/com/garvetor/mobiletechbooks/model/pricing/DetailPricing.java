/*
 * Holds one labor rate for detail work, read from and written to JSON under the key laborRate even
 * though the field is named laborRateDetail.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailPricing implements Serializable {

    @SerializedName("laborRate")
    @Expose
    private double laborRateDetail;

    public double getLaborRateDetail() {
        return laborRateDetail;
    }

    public void setLaborRateDetail(double laborRateDetail) {
        this.laborRateDetail = laborRateDetail;
    }
}
