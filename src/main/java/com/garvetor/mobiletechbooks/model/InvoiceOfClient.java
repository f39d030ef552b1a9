/*
 * Holds a client's invoice summary parsed by Gson: id, number, total, status, work order count and
 * the client. Dates are stored as Date values, but both date getters return them already formatted
 * as text through DateUtils, which getTotalInfo relies on.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class InvoiceOfClient implements Serializable {
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("dateModified")
    @Expose
    private Date dateModified;
    @SerializedName("dateCreated")
    @Expose
    private Date dateCreated;
    @SerializedName("number")
    @Expose
    private int number;
    /**
     * The JSON key is client while the field and accessors use clientId; it holds a full Client
     * object.
     */
    @SerializedName("client")
    @Expose
    private Client clientId;
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("workOrders")
    @Expose
    private int workOrders;

    /**
     * Joins the formatted creation date, invoice number and work order count into one
     * comma-separated line, e.g. DATE:<date>,INVOICE#:12,WO:3.
     */
    public String getTotalInfo(){
        return "DATE:" + getDateCreated()
                + ",INVOICE#:" + number
                +",WO:" +workOrders;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns text, while setDateCreated takes a Date, so the value read back differs in type from
     * the one set.
     */
    public String getDateCreated() {
        return DateUtils.formatDate(dateCreated);
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Also formatted through DateUtils, like getDateCreated.
     */
    public String getDateModified() {
        return DateUtils.formatDate(dateModified);
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public Client getClientId() {
        return clientId;
    }

    public void setClientId(Client clientId) {
        this.clientId = clientId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(int workOrders) {
        this.workOrders = workOrders;
    }
}
