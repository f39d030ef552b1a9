/*
 * Reads the "data" object into Data, which exposes the "panels" array as a list of PaintBodyPanel;
 * BaseResponse supplies the shared envelope fields.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.paint;

import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET api/v6/pricing/pTimes: the paint hours of a vehicle's panels.
 */
public class PaintHourResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public static class Data {
        /**
         * Named paintPanels in Java but read from "panels"; with no setter, only Gson fills it,
         * and it stays null if the key is missing.
         */
        @Expose
        @SerializedName("panels")
        private List<PaintBodyPanel> paintPanels;

        public List<PaintBodyPanel> getPaintPanels() {
            return paintPanels;
        }
    }
}
