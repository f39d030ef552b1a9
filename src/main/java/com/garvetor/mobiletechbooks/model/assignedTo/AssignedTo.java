/*
 * Records one technician's assignment: the user, an amount, a note and the services it covers,
 * mapped to JSON by Gson. fixedValue and checkAllDefault are local state kept out of JSON, yet
 * clone copies them and equals compares them. getUser and getNote normalise missing values, so
 * callers always get a user object and a non-null note.
 */
package com.garvetor.mobiletechbooks.model.assignedTo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;

import java.io.Serializable;
import java.util.List;

public class AssignedTo implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("user")
    private WorkOrderUserAssignTo user;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("services")
    private List<AssignedService> assignedServices;

    /**
     * Expose with both flags false keeps these fields out of JSON when Gson is set to honour only
     * Expose-marked fields.
     */
    @Expose(serialize = false, deserialize = false)
    private double fixedValue;
    @Expose(serialize = false, deserialize = false)
    private boolean checkAllDefault;

    public AssignedTo() {

    }

    public AssignedTo(WorkOrderUserAssignTo user) {
        this.user = user;
    }

    public AssignedTo(WorkOrderUserAssignTo user, double amount) {
        this.user = user;
        this.amount = amount;
    }

    public AssignedTo(WorkOrderUserAssignTo user, double amount, String note) {
        this.user = user;
        this.amount = amount;
        this.note = note;
    }

    /**
     * Relies on getUser never returning null, so cloning an entry that has no user gives a clone
     * with a fresh empty user.
     */
    @Override
    public AssignedTo clone() {
        AssignedTo assignedTo = new AssignedTo();
        assignedTo.setUser(getUser().clone());
        assignedTo.setAmount(getAmount());
        assignedTo.setNote(getNote());
        assignedTo.setCheckAllDefault(isCheckAllDefault());
        assignedTo.setFixedValue(getFixedValue());
        assignedTo.setAssignedServices(getAssignedServices());
        assignedTo.set_id(get_id());
        return assignedTo;
    }

    /**
     * Compares note, user, amount, fixedValue and checkAllDefault. Notes go through getNote, so
     * null, "" and the text "null" all count as equal. Amounts use exact double comparison, so 0.1
     * + 0.2 does not equal 0.3.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (!(obj instanceof AssignedTo))
            return false;

        AssignedTo assignedTo = (AssignedTo) obj;
        if (!TextUtils.equals(getNote(), assignedTo.getNote()))
            return false;

        if (!getUser().equals(assignedTo.getUser()))
            return false;

        if (getAmount() != assignedTo.getAmount())
            return false;

        if (getFixedValue() != assignedTo.getFixedValue())
            return false;

        if (isCheckAllDefault() != assignedTo.isCheckAllDefault())
            return false;

        return true;
    }

    /**
     * Creates and stores an empty user on first access, so this never returns null. As a result, a
     * read-only call such as equals can still change the object.
     */
    public WorkOrderUserAssignTo getUser() {
        if (user == null) {
            user = new WorkOrderUserAssignTo();
        }
        return user;
    }

    public void setUser(WorkOrderUserAssignTo user) {
        this.user = user;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Maps null, empty and the literal text "null" to "", so callers never see null here.
     */
    public String getNote() {
        if(TextUtils.isEmpty(note) || TextUtils.equals(note, "null")){
            return "";
        }
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isCheckAllDefault() {
        return checkAllDefault;
    }

    public void setCheckAllDefault(boolean checkAllDefault) {
        this.checkAllDefault = checkAllDefault;
    }

    public double getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(double fixedValue) {
        this.fixedValue = fixedValue;
    }

    public List<AssignedService> getAssignedServices() {
        return assignedServices;
    }

    public void setAssignedServices(List<AssignedService> assignedServices) {
        this.assignedServices = assignedServices;
    }

    /**
     * Replaces amount with the sum of the service values, or 0 when the list is null. For values
     * 10 and 15.5 the amount becomes 25.5, and any amount set earlier is overwritten.
     */
    public void reCalAmount() {
        this.amount = assignedServices != null ? assignedServices.stream().mapToDouble(AssignedService::getValue).sum() : 0;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
