/*
 * Holds an event location as Gson-mapped fields: a place id, nested geo coordinates, and street,
 * city, state and zip strings. getAddressDisplay joins the address parts into one line.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchedulingLocation implements Serializable {
    @SerializedName("googlePlaceID")
    @Expose
    private String googlePlaceID;
    @SerializedName("geoLocation")
    @Expose
    private SchedulingGeoLocation geoLocation;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zip")
    @Expose
    private String zip;

    public String getGooglePlaceID() {
        return googlePlaceID;
    }

    public void setGooglePlaceID(String googlePlaceID) {
        this.googlePlaceID = googlePlaceID;
    }

    public SchedulingGeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(SchedulingGeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Appends each non-empty part, with ", " before city and before state. Zip follows a space
     * only when state is present, so a zip without a state is dropped. Street S, city C, state ST
     * and zip Z give "S, C, ST Z", and all parts empty gives "". The final trim strips surrounding
     * whitespace.
     */
    public String getAddressDisplay(){
        StringBuilder sbr = new StringBuilder();
        if(!TextUtils.isEmpty(street)){
            sbr.append(street);
        }
        if(!TextUtils.isEmpty(city)){
            sbr.append(", ").append(city);
        }
        if(!TextUtils.isEmpty(state)){
            sbr.append(", ").append(state);
            if(!TextUtils.isEmpty(zip)){
                sbr.append(" ").append(zip);
            }
        }
        return sbr.toString().trim();
    }


}
