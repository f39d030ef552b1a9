/*
 * Holds signature values for two document kinds as plain strings, each paired with a separate
 * default value, read from and written to JSON by Gson under the same key names as the fields.
 * Only the fields marked with Expose take part when the Gson instance is built to require that
 * annotation. Every field may be null until it is set or deserialized.
 */
package com.garvetor.mobiletechbooks.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be passed whole between Android components; all
 * fields are strings, so nothing else needs to be serializable.
 */
public class CompanySignature implements Serializable {
    @SerializedName("estimate")
    @Expose
    private String estimate;
    @SerializedName("defaultEstimate")
    @Expose
    private String defaultEstimate;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("defaultInvoice")
    @Expose
    private String defaultInvoice;

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public String getDefaultEstimate() {
        return defaultEstimate;
    }

    public void setDefaultEstimate(String defaultEstimate) {
        this.defaultEstimate = defaultEstimate;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getDefaultInvoice() {
        return defaultInvoice;
    }

    public void setDefaultInvoice(String defaultInvoice) {
        this.defaultInvoice = defaultInvoice;
    }
}
