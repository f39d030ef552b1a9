/*
 * Gson body for emailing a report: a start and end date as strings, a type, and lists of client
 * ids, currencies, recipient emails and techs, each under the key matching its field name.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportEmailRequest {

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
    @SerializedName("email")
    public List<String> email;

    @Expose
    @SerializedName("tech")
    public List<String> tech;
}
