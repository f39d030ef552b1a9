/*
 * Models one row of the statements list: a client's id, name, category text and currency, plus the
 * totals that Gson builds as StatementTotal objects from the total array. Nothing is computed
 * here; every value is read from the reply or assigned through setters.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A client in the statements list: its category (Retail/Wholesale), currency and what it owes per currency.
 */
public class StatementClient implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Free text from the server; nothing in this class limits it to particular values.
     */
    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Holds one StatementTotal per currency despite the singular key; when the key is absent Gson
     * leaves it null rather than empty.
     */
    @Expose
    @SerializedName("total")
    private List<StatementTotal> total;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<StatementTotal> getTotal() {
        return total;
    }

    public void setTotal(List<StatementTotal> total) {
        this.total = total;
    }
}
