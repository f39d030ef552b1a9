/*
 * A Gson-mapped work order detail that adds a date, creator, estimate reference, technician
 * assignments, unassigned amount, checklist and one vehicle to the fields held by
 * BaseESTWOIVDetail. Several getters stand in empty values for missing data. Creator and
 * assignments are created and stored, while currency, pricing, client and checklist substitutes
 * are returned without being stored. Because of those substitutes, equals and the display helpers
 * can call methods on those values without null checks. The one vehicle is kept in its own field,
 * and the package-service recalculation is passed through to it.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderDetail extends BaseESTWOIVDetail implements Serializable {
    @Expose
    @SerializedName("date")
    private Date date;

    @Expose
    @SerializedName("createdBy")
    private WorkOrderCreatedBy createdBy;

    @Expose
    @SerializedName("estimate")
    private String estimate;

    @Expose
    @SerializedName("assignedTo")
    private List<AssignedTo> assignedTo;

    @Expose
    @SerializedName("unassignedAmount")
    private double unassignedAmount;

    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkList;

    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    public WorkOrderDetail() {
    }

    public WorkOrderDetail(String estimateInvoiceId, boolean isCloned) {
        super(estimateInvoiceId, isCloned);
    }

    /**
     * TextUtils.isEmpty covers both a null and an empty id, so either one makes this return true.
     */
    public boolean isNotCreated() {
        return TextUtils.isEmpty(get_id());
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof WorkOrderDetail)) {
            return false;
        }

        WorkOrderDetail detail = (WorkOrderDetail) obj;
        if (!TextUtils.equals(getLanguageType(), detail.getLanguageType())) {
            return false;
        }

        if (!getCreatedBy().equals(detail.getCreatedBy())) {
            return false;
        }

        if (getNumber() != detail.getNumber()) {
            return false;
        }

        if (!TextUtils.equals(getEstimate(), detail.getEstimate())) {
            return false;
        }

        if (!TextUtils.equals(getCurrency(), detail.getCurrency())) {
            return false;
        }


        // The comparison ignores order: equal sizes, plus each of the other object's entries found
        // in this list. So [a, b] matches [b, a].
        if (getAssignedTo().size() != detail.getAssignedTo().size()) {
            return false;
        } else {
            for (AssignedTo assignedTo : detail.getAssignedTo()) {
                if (!getAssignedTo().contains(assignedTo)) {
                    return false;
                }
            }
        }

        if (getTax() != detail.getTax()) {
            return false;
        }

        // The work order date is compared only in the branch where this object's dateCreated is
        // set. When both dateCreated values are null, the date fields are never compared.
        if (getDateCreated() == null) {
            if (detail.getDateCreated() != null) {
                return false;
            }
        } else {
            if (!getDateCreated().equals(detail.getDateCreated())) {
                return false;
            }

            if (!getDate().equals(detail.getDate())) {
                return false;
            }
        }

        // getPricing and getClient never return null here, so equals can be called on them
        // directly.
        if (!getPricing().equals(detail.getPricing())) {
            return false;
        }

        // A vehicle may be absent. Two details that both lack one count as equal on this field.
        if (getVehicle() == null) {
            if (detail.getVehicle() != null) {
                return false;
            }
        } else {
            if (!getVehicle().equals(detail.getVehicle())) {
                return false;
            }
        }

        if (!getClient().equals(detail.getClient())) {
            return false;
        }

        return true;
    }

    /**
     * A missing creator is created once and stored, so later calls and edits act on the same
     * object.
     */
    public WorkOrderCreatedBy getCreatedBy() {
        if (createdBy == null) {
            createdBy = new WorkOrderCreatedBy();
        }

        return createdBy;
    }

    public void setCreatedBy(WorkOrderCreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    /**
     * A null or empty currency becomes "". Equals therefore treats a missing currency and an empty
     * one as the same.
     */
    @Override
    public String getCurrency() {
        String currency = super.getCurrency();
        if (TextUtils.isEmpty(currency)) {
            currency = "";
        }

        return currency;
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

    /**
     * When the base has no pricing, a new Pricing is returned but not stored. Changes to it are
     * lost, and the same holds for getClient.
     */
    @Override
    public Pricing getPricing() {
        Pricing pricing = super.getPricing();
        if (pricing == null) {
            pricing = new Pricing();
        }

        return pricing;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public EstimateClient getClient() {
        EstimateClient client = super.getClient();
        if (client == null) {
            client = new EstimateClient();
        }

        return client;
    }

    /**
     * This always returns a new empty list. The one vehicle is reached through getVehicle instead.
     */
    @Override
    public List<Vehicle> getVehicles() {
        return new ArrayList<>();
    }

    public double getUnassignedAmount() {
        return unassignedAmount;
    }

    public void setUnassignedAmount(double unassignedAmount) {
        this.unassignedAmount = unassignedAmount;
    }

    /**
     * Each technician gives one line, "Name (note)" when the note is non-empty and "Name"
     * otherwise. The lines are joined with newlines, so two technicians give "Ann (brakes)\nBob".
     * No assignments give "".
     */
    public String getNameTechsAssignedTo() {
        List<String> listName=new ArrayList<>();
        for (AssignedTo tech : this.getAssignedTo()) {
            if(!TextUtils.isEmpty(tech.getNote())){
                String makeModel = tech.getUser().getName() + " ("+tech.getNote();
                listName.add(makeModel.trim()+")");
            }else {
                listName.add(tech.getUser().getName());
            }
        }
        return  TextUtils.join("\n", listName);
    }

    /**
     * If the superclass throws CloneNotSupportedException, the trace is printed and null is
     * returned, so callers must handle null.
     */
    public WorkOrderDetail cloneWorkOrderDetail() {
        try {
            return (WorkOrderDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A missing checklist yields a fresh list that is not stored. Items added to it are not kept.
     */
    public List<CheckListDetail> getCheckList() {
        if (this.checkList == null) {
            return new ArrayList<>();
        }
        return checkList;
    }

    public void setCheckList(List<CheckListDetail> checkList) {
        this.checkList = checkList;
    }

    /**
     * Expects the vehicle to be set, since it is dereferenced without a check.
     */
    public boolean isHasPhoto() {
       return !vehicle.getPhotos().isEmpty();
    }

    public List<PhotoItem> getPhotos() {
        return vehicle.getPhotos();
    }

    /**
     * A missing client is replaced by a fresh EstimateClient, whose id is then tested.
     */
    public boolean hasClient() {
        return !TextUtils.isEmpty(getClient().get_id());
    }
    //reCalculateAmountAssignTech for PackageService
    public void reCalculateAmountAssignTechPackageService() {
        // Returns quietly when there is no vehicle or no package. Otherwise the recalculation is
        // handed to the package.
        if (getVehicle() == null || getVehicle().getPackageVehicle() == null){
            return;
        }

        getVehicle().getPackageVehicle().reCalculateAmountAssignTech();
    }
}
