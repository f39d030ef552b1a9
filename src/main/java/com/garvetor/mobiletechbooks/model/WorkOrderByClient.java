/*
 * Carries a client's work order as Gson reads and writes it: id, number, status, vehicle
 * description, amounts, currency, creation date, client, assignees and checklist. Most string
 * getters turn a missing value into "", and color and model are also percent-decoded with
 * Uri.decode. getPrimaryName builds a one-line vehicle label from year, make, model and color
 * using those getters. The vehicle object is read from JSON but not written back, and isSelected
 * is local state only.
 */
package com.garvetor.mobiletechbooks.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderByClient implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;
    @SerializedName("number")
    @Expose
    private int number;
    @SerializedName("status")
    @Expose
    private boolean status;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("make")
    private String make;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkList;
    /**
     * assignedTo and client start as an empty list and an empty client. A newly built object
     * therefore returns non-null from their getters until a setter or JSON assigns another value.
     */
    @Expose
    @SerializedName("assignedTo")
    private List<AssignedTo> assignedTo = new ArrayList<>();
    @Expose
    @SerializedName("client")
    private EstimateClient client = new EstimateClient();
    /**
     * With serialize = false, the vehicle is filled from JSON but left out when this object is
     * written.
     */
    @Expose(serialize = false)
    @SerializedName("vehicle")
    private Vehicle vehicle;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("vin")
    private String vin;
    @Expose
    @SerializedName("stock")
    private String stock;
    @Expose
    @SerializedName("unassignedAmount")
    private double unassignedAmount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;
    @Expose
    @SerializedName("year")
    private String year;

    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

    /**
     * Worked example: year "2015", make "Make", model "Model" and color "Red" give "15 Make
     * Model", then "15 Make Model, Red". With a year below 1900 the year part is dropped. When
     * make and model are also empty, the label is the color alone, with no leading comma.
     */
    public String getPrimaryName() {
        int yearCal = CommonUtil.parseStringToInt(getYear());
        // Years from 1900 on are shown as their last two digits
        String primaryName = ((yearCal < 1900) ? "" : getYear().substring(2) + " ") +
                ((TextUtils.isEmpty(getMake())) ? "" : getMake() + " ") +
                ((TextUtils.isEmpty(getModel())) ? "" : getModel());
        String colorSuffix = "";
        if (TextUtils.isEmpty(primaryName)) {
            colorSuffix = getColor();
        } else if (!TextUtils.isEmpty(getColor())) {
            colorSuffix = ", " + getColor();
        }
        // Trimming happens before the color is appended, which removes the space left after make
        // when model is empty. The whole label is then decoded once more with Uri.decode.
        return Uri.decode(primaryName.trim() + colorSuffix);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public List<AssignedTo> getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(List<AssignedTo> assignedTo) {
        this.assignedTo = assignedTo;
    }

    public EstimateClient getClient() {
        return client;
    }

    public void setClient(EstimateClient client) {
        this.client = client;
    }

    /**
     * Null, empty, and the literal text "null" in any letter case all come back as "".
     */
    public String getVin() {
        try {
            if (TextUtils.isEmpty(vin)) {
                return "";
            } else if (vin.equalsIgnoreCase("null")) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Same normalisation as getVin.
     */
    public String getStock() {
        try {
            if (TextUtils.isEmpty(stock)) {
                return "";
            } else if (stock.equalsIgnoreCase("null")) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getYear() {
        if (TextUtils.isEmpty(year)) {
            return "";
        }
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Percent-decodes the stored value, so "Dark%20Blue" becomes "Dark Blue"; null or empty gives
     * "" without decoding.
     */
    public String getColor() {
        if (TextUtils.isEmpty(color)) {
            return "";
        }
        return Uri.decode(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMake() {
        if (TextUtils.isEmpty(make)) {
            return "";
        }
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    /**
     * Decoded the same way as getColor; getMake, by contrast, returns its value undecoded.
     */
    public String getModel() {
        if (TextUtils.isEmpty(model)) {
            return "";
        }
        return Uri.decode(model);
    }

    public void setModel(String model) {
        this.model = model;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getUnassignedAmount() {
        return unassignedAmount;
    }

    public void setUnassignedAmount(double unassignedAmount) {
        this.unassignedAmount = unassignedAmount;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * May return null, since checkList has no initial value.
     */
    public List<CheckListDetail> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListDetail> checkList) {
        this.checkList = checkList;
    }
}
