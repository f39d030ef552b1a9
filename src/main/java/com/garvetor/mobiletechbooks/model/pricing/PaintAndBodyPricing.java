/*
 * Gson-mapped paint and body pricing: a mode code, a flat rate, and rates for paint labor,
 * paint-body labor and paint materials. The getters for those three rates clamp them so that
 * values not above 0 come back as 0. The flat rate is returned as stored.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.PricingType;

import java.io.Serializable;

public class PaintAndBodyPricing implements Serializable {

    @SerializedName("paintPricing")
    @Expose
    private int paintPricing = PricingType.PAINT_LABOR.getCode();

    @SerializedName("flatRate")
    @Expose
    private double flatRate;

    @SerializedName("laborRatePaint")
    @Expose
    private double laborRatePaint;

    @SerializedName("laborRatePaintBody")
    @Expose
    private double laborRatePaintBody;

    @SerializedName("ratePaintMaterials")
    @Expose
    private double ratePaintMaterials;

    /*-------------- LOGIC MODEL -----------*/

    public int getPaintPricing() {
        return paintPricing;
    }

    public void setPaintPricing(int paintPricing) {
        this.paintPricing = paintPricing;
    }

    public double getFlatRate() {
        return flatRate;
    }

    public void setFlatRate(double flatRate) {
        this.flatRate = flatRate;
    }

    public double getLaborRatePaint() {
        // A stored -5 returns 0 and 45.5 returns 45.5. NaN also returns 0, because NaN > 0 is
        // false. The field itself keeps the raw value.
        return laborRatePaint > 0 ? laborRatePaint : 0;
    }

    public void setLaborRatePaint(double laborRatePaint) {
        this.laborRatePaint = laborRatePaint;
    }

    public double getLaborRatePaintBody() {
        return laborRatePaintBody > 0 ? laborRatePaintBody : 0;
    }

    public void setLaborRatePaintBody(double laborRatePaintBody) {
        this.laborRatePaintBody = laborRatePaintBody;
    }

    public double getRatePaintMaterials() {
        return ratePaintMaterials > 0 ? ratePaintMaterials : 0;
    }

    public void setRatePaintMaterials(double ratePaintMaterials) {
        this.ratePaintMaterials = ratePaintMaterials;
    }

}
