/*
 * Records one payment with a status, payment methods, notes, amount, tip, photo link and creation
 * date, mapped to JSON by Gson. The getters for status, notes and methods replace missing values
 * with defaults and store them back. Because of this, equals and the isPaid, isUnPaid and
 * isPartial checks work on objects that Gson left holding nulls.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Payment implements Serializable {
    /**
     * These status strings are compared case-insensitively by the is* checks, so "PAID" also
     * counts as paid.
     */
    public static final String PAID = "paid";
    public static final String UNPAID = "unpaid";
    public static final String PARTIAL = "partial";

    @Expose
    @SerializedName("paid")
    private String paid = UNPAID;
    @Expose
    @SerializedName("method")
    private List<String> method = new ArrayList<>();
    @Expose
    @SerializedName("notes")
    private String notes = "";
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;
    @Expose
    @SerializedName("amount")
    private double amount = 0;
    @Expose
    @SerializedName("tipAmount")
    private double tipAmount;
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;

    /**
     * Compares status, notes, amount and the method list; id, photo link, tip and date are
     * ignored. Methods match regardless of order: the sizes must agree and every method of the
     * other payment must appear in this list, so [cash, card] equals [card, cash].
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Payment)) {
            return false;
        }

        Payment mPayment = (Payment) obj;

        if (!TextUtils.equals(this.getPaid(), mPayment.getPaid())) {
            return false;
        }

        if (!TextUtils.equals(this.getNotes(), mPayment.getNotes())) {
            return false;
        }

        if (this.getAmount() != mPayment.getAmount()) {
            return false;
        }

        if (this.getMethod().size() != mPayment.getMethod().size()) {
            return false;
        }

        for (String paymentMethod : mPayment.getMethod()) {
            if (!this.getMethod().contains(paymentMethod)) {
                return false;
            }
        }

        return true;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPaid() {
        // Turns a null or empty status into UNPAID and writes it back, so a payment with no status
        // reads as unpaid in every check.
        if (paid == null || TextUtils.isEmpty(paid)) {
            paid = UNPAID;
        }
        return paid;
    }

    public String getNotes() {
        // TextUtils.isEmpty also covers null, so null notes become an empty string and compare
        // equal to empty notes in equals.
        if (TextUtils.isEmpty(notes)) {
            notes = "";
        }
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<String> getMethod() {
        if (method == null) {
            method = new ArrayList<>();
        }
        return method;
    }

    public void setMethod(List<String> method) {
        this.method = method;
    }

    public boolean isPaid() {
        return PAID.equalsIgnoreCase(getPaid());
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public boolean isUnPaid() {
        return UNPAID.equalsIgnoreCase(getPaid());
    }

    public boolean isPartial() {
        return PARTIAL.equalsIgnoreCase(getPaid());
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated( final Date dateCreated ) {
        this.dateCreated = dateCreated;
    }
}
