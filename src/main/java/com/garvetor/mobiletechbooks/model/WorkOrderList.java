/*
 * A list-row model of a work order on top of BaseESTWOIV, holding dates, amounts, the creator's
 * name, technician assignments and a checklist. It builds the text shown for a row: an HTML
 * summary with date, shortened VIN and stock, a vehicle description, and an assignment label.
 * Flags decide whether the VIN and stock are shown and whether the assignments cover the order
 * amount. The type field lives only in memory and is set through the constructor or setter.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderList extends BaseESTWOIV implements Serializable {
    @Expose
    @SerializedName("date")
    private Date date;


    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("unassignedAmount")
    private double unassignedAmount;
    @Expose
    @SerializedName("laborAmount")
    private double laborAmount;
    @Expose
    @SerializedName("assignedTo")
    private List<AssignedTo> assignedTo;

    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkList;

    /**
     * Gson skips this field in both directions wherever it honours Expose annotations.
     */
    @Expose(serialize = false, deserialize = false)
    private int type;

    public WorkOrderList() {
    }

    public WorkOrderList(int type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Falls back to dateCreated when date is missing. The result carries bold HTML tags for labels
     * and expects the vehicle to be set.
     */
    public String ShowTotalInfo() {
        Date dateDis = getDate();
        if (dateDis == null) {
            dateDis = getDateCreated();
        }

        return "<b>Date: </b> " + DateUtils.formatDateForWorkList(dateDis) + " <b>VIN: </b> " + getVinLastEightDigits() + " <b>STOCK/RO: </b> " + getVehicle().getStock();
    }

    /**
     * Keeps the last eight characters of the VIN, so "ABCDEFGHIJ" gives "CDEFGHIJ". A VIN of eight
     * characters or fewer is returned whole, and an empty one gives "".
     */
    public String getVinLastEightDigits() {
        if (TextUtils.isEmpty(getVehicle().getVin())) {
            return "";
        }

        if (getVehicle().getVin().length() > 8) {
            return getVehicle().getVin().substring(getVehicle().getVin().length() - 8);
        } else {
            return getVehicle().getVin();
        }
    }

    /**
     * Joins year, make, model and colour, adding a space only when something follows. For example,
     * year "2019", make "", model "Civic" and colour "Red" give "2019 Civic Red". Uri.decode turns
     * percent-escapes back into characters, and the vehicle and its fields must be non-null.
     */
    public String ShowMakeModelCar() {
        String modelYear = getVehicle().getYear();
        String makeCar = getVehicle().getMake();
        String modelCar = getVehicle().getModel();
        String colorCar = getVehicle().getColor();
        if (!modelYear.isEmpty()) {
            if (!(makeCar + modelCar).isEmpty()) modelYear = modelYear + " ";
        } else {
            modelYear = "";
        }

        if (!makeCar.isEmpty()) {
            if (!modelCar.isEmpty()) makeCar = makeCar + " ";
        } else {
            makeCar = "";
        }

        if (!colorCar.isEmpty()) {
            if (!(modelYear + makeCar + modelCar).isEmpty()) modelCar = modelCar + " ";
        }

        return Uri.decode(modelYear + makeCar + modelCar + colorCar);

    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the unassigned label for no assignments, the user's name for exactly one, and the
     * multiple label otherwise.
     */
    public String getAssignedStatus(@NonNull Context context) {
        if (getAssignedTo().isEmpty()) {
            return context.getString(R.string.unassigned);
        }

        if (getAssignedTo().size() == 1) {
            return getAssignedTo().get(0).getUser().getName();
        }

        return context.getString(R.string.multiple);
    }

    public List<AssignedTo> getAssignedTo() {
        if (assignedTo == null) {
            assignedTo = new ArrayList<>();
        }

        return assignedTo;
    }

    public void setAssignedTo(List<AssignedTo> assignedTo) {
        this.assignedTo = assignedTo;
    }

    public double getUnassignedAmount() {
        return unassignedAmount;
    }

    public void setUnassignedAmount(double unassignedAmount) {
        this.unassignedAmount = unassignedAmount;
    }

    public double getLaborAmount() {
        return laborAmount;
    }

    public void setLaborAmount(double laborAmount) {
        this.laborAmount = laborAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Builds the same text as ShowMakeModelCar, but a missing vehicle yields "" and the colour
     * follows a comma, as in "2019 Civic, Red".
     */
    @Override
    public String showMakeModelCar() {
        if (getVehicle() != null) {
            String modelYear = getVehicle().getYear();
            String makeCar = getVehicle().getMake();
            String modelCar = getVehicle().getModel();
            String colorCar = getVehicle().getColor();
            if (!modelYear.isEmpty()) {
                if (!(makeCar + modelCar).isEmpty()) modelYear = modelYear + " ";
            } else {
                modelYear = "";
            }

            if (!makeCar.isEmpty()) {
                if (!modelCar.isEmpty()) makeCar = makeCar + " ";
            } else {
                makeCar = "";
            }

            if (!colorCar.isEmpty()) {
                if (!(modelYear + makeCar + modelCar).isEmpty()) modelCar = modelCar +", ";
            }

            return Uri.decode(modelYear + makeCar + modelCar + colorCar);
        }
        return "";
    }

    /**
     * Sums the assigned amounts. With amount 100, assignments of 60 and 40 give true. With no
     * assignments the total is 0, so the result is false even when amount is 0.
     */
    public boolean checkAssignAllAmount() {
        double totalAmountAssign = 0;
        if (!getAssignedTo().isEmpty()) {
            for (AssignedTo assignedTo : getAssignedTo()) {
                totalAmountAssign = totalAmountAssign + assignedTo.getAmount();
            }
        }

        return (totalAmountAssign>0) && (totalAmountAssign>=amount);
    }

    /**
     * True only when a vehicle exists and its VIN is non-empty. checkShowStockRo applies the same
     * test to the stock.
     */
    public boolean checkShowVinCode() {
        return !(getVehicle()==null) && !getVehicle().getVin().isEmpty();
    }

    public boolean checkShowStockRo() {
        return !(getVehicle()==null) && !getVehicle().getStock().isEmpty();
    }

    /**
     * Unlike WorkOrderDetail, this returns null when no checklist was set.
     */
    public List<CheckListDetail> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListDetail> checkList) {
        this.checkList = checkList;
    }
}
