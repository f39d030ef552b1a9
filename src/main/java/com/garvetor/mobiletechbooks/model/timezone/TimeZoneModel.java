package com.garvetor.mobiletechbooks.model.timezone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A time zone of the bundled list (timezones.json): the text listed, its region (searched), the name shown once picked, and the UTC offset sent with an event ("-05:00").
 */
public class TimeZoneModel implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("region")
    private String region;

    @Expose
    @SerializedName("display")
    private String display;

    @Expose
    @SerializedName("offsetServer")
    private String offsetServer;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getOffsetServer() {
        return offsetServer;
    }

    public void setOffsetServer(String offsetServer) {
        this.offsetServer = offsetServer;
    }
}
