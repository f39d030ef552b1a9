/*
 * Gson body for fetching a report, with the same date, type, client, currency and tech filters as
 * the email variant plus two more lists, and it implements Serializable for Java object
 * serialization.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportRequest implements Serializable {

    @Expose
    @SerializedName("startDate")
    public String startDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    @Expose
    @SerializedName("client")
    public List<String> client;
    @Expose
    @SerializedName("currency")
    public List<String> currency;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("tech")
    public List<String> tech;
    /**
     * The Java names differ from the wire keys: payable is sent as "paid" and invoice as "inPaid".
     */
    @Expose
    @SerializedName("paid")
    public List<String> payable;
    @Expose
    @SerializedName("inPaid")
    public List<String> invoice;
}
