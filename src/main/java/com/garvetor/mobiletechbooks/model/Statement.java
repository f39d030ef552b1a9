/*
 * Holds one statement record that Gson reads from or writes to JSON, with each field bound to the
 * key named in its SerializedName annotation. Every field is plain mutable state with one getter
 * and one setter, and nothing is derived or checked. The no-argument constructor leaves object
 * fields null and amount at 0.0, so reflection or the setters must fill them. The full constructor
 * sets every field except language, which stays null until setLanguage is called or the JSON
 * supplies it.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Statement implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("pdf")
    private String pdf;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * This is a primitive double, so a missing amount key reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("dateRange")
    private StatementDateRange dateRange;
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;
    @Expose
    @SerializedName("lastEmailed")
    private Date lastEmailed;
    /**
     * The JSON key is languageType, while the field and its accessors use language, so renaming
     * either side breaks the binding.
     */
    @Expose
    @SerializedName("languageType")
    private String language;

    public Statement() {
    }

    public Statement(String id, String pdf, String currency, double amount, String number, StatementDateRange dateRange, Date dateCreated, Date lastEmailed) {
        _id = id;
        this.pdf = pdf;
        this.currency = currency;
        this.amount = amount;
        this.number = number;
        this.dateRange = dateRange;
        this.dateCreated = dateCreated;
        this.lastEmailed = lastEmailed;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        _id = id;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public StatementDateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(StatementDateRange dateRange) {
        this.dateRange = dateRange;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getLastEmailed() {
        return lastEmailed;
    }

    public void setLastEmailed(Date lastEmailed) {
        this.lastEmailed = lastEmailed;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
