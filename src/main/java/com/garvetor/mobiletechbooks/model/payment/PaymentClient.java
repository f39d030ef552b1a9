/*
 * Gson-mapped payment record with three helpers that classify it by comparing status or method
 * strings, ignoring case. Each helper puts the string literal first, so a null status or method
 * gives false instead of throwing a NullPointerException.
 */
package com.garvetor.mobiletechbooks.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A payment of an invoice as the history lists it. status is "offline" for one recorded by
 * hand and "succeeded" for one charged.
 */
public class PaymentClient implements Serializable {
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("method")
    private String method;

    /**
     * Double, not double, so a missing amount stays null; unboxing it into a double then throws.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    /**
     * Also boxed and may be null when no tip was sent.
     */
    @Expose
    @SerializedName("tipAmount")
    private Double tipAmount;

    /**
     * Gson parses the dateCreated value into a Date with the date format of the Gson instance that
     * reads it.
     */
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Recorded by hand (cash, check, card outside the app), not charged through Stripe. */
    public boolean isOfflinePayment() {
        // Example: status "OFFLINE" gives true, and a null status gives false.
        return "offline".equalsIgnoreCase(status);
    }

    /**
     * Tests method, not status: method "WiseTack" gives true, and a null method gives false.
     */
    public boolean isWiseTackPayment() {
        return "wisetack".equalsIgnoreCase(method);
    }

    /**
     * Looks at status alone, ignoring case; "Succeeded" gives true and null gives false.
     */
    public boolean isWiseTackSuccededPayment() {
        return "succeeded".equalsIgnoreCase(status);
    }
}
