/*
 * Wraps one reply of a client's statements: a currency string and the Statement objects that Gson
 * reads from the statements array.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of one client's statements, with the client's currency.
 */
public class StatementDetail implements Serializable {
    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Null when the array is missing from the reply; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("statements")
    private List<Statement> statements;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<Statement> getStatements() {
        return statements;
    }

    public void setStatements(List<Statement> statements) {
        this.statements = statements;
    }
}
