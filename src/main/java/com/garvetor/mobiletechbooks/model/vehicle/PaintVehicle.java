/*
 * Wraps the paint colour list that Gson reads from the paint key. The list stays null when the key
 * is absent, and its setter is named setPaint even though the field is paintColor.
 */
package com.garvetor.mobiletechbooks.model.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse.PaintColor;

import java.io.Serializable;
import java.util.List;

public class PaintVehicle implements Serializable {
    @SerializedName("paint")
    @Expose
    private List<PaintColor> paintColor = null;

    public List<PaintColor> getPaintColor() {
        return paintColor;
    }

    public void setPaint(List<PaintColor> paint) {
        this.paintColor = paint;
    }

}
