/*
 * Describes one invoice of a payment by its server id, total and invoice number, read by Gson from
 * _id, total and number.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An invoice to be paid: its id, total and number.
 */
public class PaymentInvoiceList implements Serializable {
    /**
     * The JSON key is _id while the Java field is id, so the field can be renamed without changing
     * the wire name.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * A double, so sums such as 0.1 + 0.2 do not come out exactly; rounding is left to the code
     * that shows or adds totals.
     */
    @Expose
    @SerializedName("total")
    private double total;

    @Expose
    @SerializedName("number")
    private int number;

    public PaymentInvoiceList(String id, double total, int number) {
        this.id = id;
        this.total = total;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
