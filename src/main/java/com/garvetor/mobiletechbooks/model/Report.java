/*
 * Holds one report row: a creation date kept as a raw string, a client, a currency, and the total,
 * unpaid and owed amounts. Gson fills it from the JSON keys named in the annotations.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Report implements Serializable {
    @Expose
    @SerializedName("dateCreated")
    public String dateCreated;
    @Expose
    @SerializedName("total")
    public double total;
    @Expose
    @SerializedName("client")
    public String client;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("totalUnpaid")
    public double totalUnpaid;
    @Expose
    @SerializedName("totalOwed")
    public double totalOwed;
}
