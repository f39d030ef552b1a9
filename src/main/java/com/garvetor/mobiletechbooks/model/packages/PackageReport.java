/*
 * Gson-mapped report holding one amount per category (tint, ppf, pdr, paint, wheels, interior,
 * glass, detail, parts, ri, misc) plus a total, each under the JSON key that matches its field
 * name. Only total has accessors, so the category values are filled through deserialization.
 */
package com.garvetor.mobiletechbooks.model.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageReport implements Serializable {

    @SerializedName("tint")
    @Expose
    private double tint;
    @SerializedName("ppf")
    @Expose
    private double ppf;
    @SerializedName("pdr")
    @Expose
    private double pdr;
    @SerializedName("paint")
    @Expose
    private double paint;
    @SerializedName("wheels")
    @Expose
    private double wheels;
    @SerializedName("interior")
    @Expose
    private double interior;
    @SerializedName("glass")
    @Expose
    private double glass;
    @SerializedName("detail")
    @Expose
    private double detail;
    @SerializedName("parts")
    @Expose
    private double parts;
    @SerializedName("ri")
    @Expose
    private double ri;
    @SerializedName("misc")
    @Expose
    private double misc;
    /**
     * Stored as received or as set. No code here adds the category fields together to produce it.
     */
    @SerializedName("total")
    @Expose
    private double total;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
