/*
 * Describes one vehicle style decoded from JSON by Gson: make, model, year, type, class, and lists
 * of colors, doors, styles, engines, trims and interior colors. The lists have no setters, so only
 * deserialization fills them. Their getters return the stored list itself, so a caller's changes
 * to a list show up in this object. Two getters normalize values: getType never returns null, and
 * getClas substitutes defaults. The nested InteriorColors type groups one interior color's
 * manufacturer name with its hex values, generic names and manufacturer codes.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Style implements Serializable {

    @Expose
    @SerializedName("make")
    private String make;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("year")
    private String year;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("colors")
    private List<String> colors;

    @Expose
    @SerializedName("doors")
    private List<String> doors;

    @Expose
    @SerializedName("styles")
    private List<String> styles;

    @Expose
    @SerializedName("engines")
    private List<Engine> engines;

    @Expose
    @SerializedName("clas")
    private String clas;

    @Expose
    @SerializedName("trims")
    private List<String> trims ;

    @Expose
    @SerializedName("interior_colors")
    List<InteriorColors> interiorColors;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getType() {
        // A missing type gives an empty string, so callers can compare or display it without a
        // null check. setType(null) has the same effect.
        if (type == null){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getDoors() {
        return doors;
    }

    public List<String> getStyles() {
        return styles;
    }

    public List<Engine> getEngines() {
        return engines;
    }

    // Falls back to "Car" when empty and maps "Van" to "Suv"
    public String getClas() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields "Car". The Van
        // check ignores case, so "van" or "VAN" also gives "Suv", while any other value such as
        // "Truck" passes through unchanged.
        if (TextUtils.isEmpty(clas)){
            return "Car";
        }
        if (clas.equalsIgnoreCase("Van")){
            return "Suv";
        }
        return clas;
    }

    public List<String> getTrims() {
        return trims;
    }

    public List<InteriorColors> getInteriorColors() {
        return interiorColors;
    }

    public static class InteriorColors implements Serializable {

        @Expose
        @SerializedName("mfr_color_name")
        private String colorName;
        @Expose
        @SerializedName("hex")
        private List<String> hexs;
        @Expose
        @SerializedName("generic_color_name")
        private List<String> genericColorNames;
        @Expose
        @SerializedName("mfr_code")
        private List<String> codes;
        public InteriorColors(){}

        public String getColorName() {
            return colorName;
        }

        public List<String> getHexs() {
            return hexs;
        }

        public List<String> getCodes() {
            return codes;
        }

        public List<String> getGenericColorNames() {
            return genericColorNames;
        }
    }

}
