/*
 * Gson-mapped hail pricing settings: a default id, a matrix id, the markUpOSDents flag and two
 * labor rates. It has plain accessors only.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HailPricing implements Serializable {

    /**
     * The JSON key "default" maps to defaultId, and the key "matrix" maps to defaultMatrix.
     */
    @SerializedName("default")
    @Expose
    private String defaultId;

    /**
     * A boxed Double, so it stays null when the JSON leaves it out, while the primitive
     * laborRateHail defaults to 0.0. A caller that unboxes getLaborRate must handle null.
     */
    @SerializedName("laborRate")
    @Expose
    private Double laborRate;

    @SerializedName("matrix")
    @Expose
    private String defaultMatrix;

    @SerializedName("markUpOSDents")
    @Expose
    private boolean markUpOSDents;

    @SerializedName("laborRateHail")
    @Expose
    private double laborRateHail;

    public double getLaborRateHail() {
        return laborRateHail;
    }

    public void setLaborRateHail(double laborRateHail) {
        this.laborRateHail = laborRateHail;
    }

    public String getDefaultMatrix() {
        return defaultMatrix;
    }

    public void setDefaultMatrix(String defaultMatrix) {
        this.defaultMatrix = defaultMatrix;
    }

    public boolean isMarkUpOSDents() {
        return markUpOSDents;
    }

    public void setMarkUpOSDents(boolean markUpOSDents) {
        this.markUpOSDents = markUpOSDents;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public void setLaborRate(Double laborRate) {
        this.laborRate = laborRate;
    }

    public Double getLaborRate() {
        return laborRate;
    }
}
