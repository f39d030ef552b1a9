/*
 * Holds one document record from JSON: number, total, document type, services, client, creation
 * date and ID. Its getters turn missing values into an empty string or 0.0. getNumber builds a
 * label from the localized name of the document type followed by " #" and the number.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;

import java.io.Serializable;

public class DuplicateVin implements Serializable {
    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("total")
    private Double total;

    @Expose
    @SerializedName("documentType")
    private String documentType;

    @Expose
    @SerializedName("services")
    private String services;

    @Expose
    @SerializedName("client")
    private String client;

    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;

    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Returns "" when the number is missing or when the type is none of estimate, workOrder or
     * invoice, compared ignoring case. For example, type "INVOICE" with number "105" gives the
     * localized invoice string plus " #105". A null documentType with a number present throws
     * NullPointerException at the first comparison.
     */
    public String getNumber(Context context) {
        if (number == null || number.isEmpty()) {
            return "";
        }
        if (documentType.equalsIgnoreCase("estimate")) {
            return context.getString(R.string.estimate) + " #" + number;
        }
        if (documentType.equalsIgnoreCase("workOrder")) {
            return context.getString(R.string.work_order) + " #" + number;
        }
        if (documentType.equalsIgnoreCase("invoice")) {
            return context.getString(R.string.invoice) + " #" + number;
        }


        return "";
    }

    /**
     * Maps both null and empty dates to "", and otherwise returns the raw string unformatted.
     */
    public String getDate() {
        if (dateCreated == null || dateCreated.isEmpty()) {
            return "";
        }
        return dateCreated;
    }

    public String getClient() {
        if (client == null || client.isEmpty()) {
            return "";
        }
        return client;
    }

    /**
     * The field is a boxed Double, so an absent "total" key leaves it null. This getter reports
     * that case as 0.0.
     */
    public Double getTotal() {
        if (total == null) {
            return 0.0;
        }
        return total;
    }


    /**
     * Reads the "services" key, which is a single string rather than a list, and returns "" when
     * it is null or empty.
     */
    public String getService() {
        if (services == null || services.isEmpty()) {
            return "";
        }
        return services;
    }
}
