/*
 * Pairs a currency code with an amount, read by Gson from currency and amount; StatementClient
 * keeps one of these per currency.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a client owes in one currency.
 */
public class StatementTotal implements Serializable {
    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * A double that stays 0 when the key is absent, so a missing amount reads as nothing owed.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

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
}
