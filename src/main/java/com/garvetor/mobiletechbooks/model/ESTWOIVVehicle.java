/*
 * Holds one vehicle's details as Gson maps them from JSON through the @Expose and @SerializedName
 * keys. The getters normalise what was stored before handing it out: text getters turn null or
 * empty values into "", and make and model are URL-decoded. The assigned list and the check-in are
 * created on first read, so those getters change the object. hasData builds on these getters to
 * tell whether any descriptive field is filled.
 */
package com.garvetor.mobiletechbooks.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ESTWOIVVehicle implements Serializable {
    @Expose
    @SerializedName("photos")
    private List<PhotoItem> photos;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("make")
    private String make;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("assignedTo")
    private List<WorkOrderAssignTo> assignedTo;
    @Expose
    @SerializedName("checkIn")
    private CheckIn checkIn;
    @Expose
    @SerializedName("vin")
    private String vin;
    @Expose
    @SerializedName("stock")
    private String stock;
    @Expose
    @SerializedName("package")
    private PackageClient packageClient;


    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    /**
     * A stored "0" counts as no year, so null, "" and "0" all come back as "".
     */
    public String getYear() {
        if(year == null || year.isEmpty() || year.equals("0"))
            return "";
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The field keeps the raw text and each read decodes it, so "Land%20Rover" reads as "Land
     * Rover". A value set here with a literal percent sign is decoded on read as well.
     */
    public String getMake() {
        if(make == null || make.isEmpty())
            return "";
        return Uri.decode(make);
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        if(model == null || model.isEmpty())
            return "";
        return Uri.decode(model);
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        if(color == null || color.isEmpty())
            return "";
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * A missing list is replaced by an empty ArrayList that is kept in the field, so adds made
     * through the returned list stay on the vehicle.
     */
    public List<WorkOrderAssignTo> getAssignedTo() {
        if(assignedTo == null)
            assignedTo = new ArrayList<>();
        return assignedTo;
    }

    public void setAssignedTo(List<WorkOrderAssignTo> assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * As with getAssignedTo, a missing check-in is created and stored, so callers never get null.
     */
    public CheckIn getCheckIn() {
        if(checkIn == null)
            checkIn = new CheckIn();
        return checkIn;
    }

    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * True as soon as year, make, model, color, VIN or stock is non-empty after the getters
     * normalise it, or the check-in reports data. A year of "0" alone gives false. Calling this
     * also creates and stores an empty CheckIn when none was set.
     */
    public boolean hasData(){
        return !TextUtils.isEmpty(getYear()) || !TextUtils.isEmpty(getMake()) || !TextUtils.isEmpty(getModel()) || !TextUtils.isEmpty(getColor()) ||
                !TextUtils.isEmpty(getVin()) || !TextUtils.isEmpty(getStock()) || getCheckIn().isHasData();
    }

    public PackageClient getPackageClient() {
        return packageClient;
    }

    public void setPackageClient(PackageClient packageClient) {
        this.packageClient = packageClient;
    }
}
