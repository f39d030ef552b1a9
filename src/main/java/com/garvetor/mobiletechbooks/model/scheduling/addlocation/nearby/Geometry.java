/*
 * Gson-mapped position of a place, wrapping a latitude and longitude pair in a nested Location
 * object.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a place is.
 */
public class Geometry implements Serializable {
    @Expose
    @SerializedName("location")
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }


    /**
     * Static nested class, so Gson can build it without an outer Geometry. It has getters only, so
     * its values come only from JSON.
     */
    public static class Location implements Serializable {
        /**
         * In degrees; a missing key leaves 0.0.
         */
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
