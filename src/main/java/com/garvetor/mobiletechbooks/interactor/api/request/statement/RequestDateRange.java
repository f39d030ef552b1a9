/*
 * Start and end dates as plain strings, nested as the "dateRange" object of a statement request;
 * no format or order is checked here.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDateRange {
    @Expose
    @SerializedName("startDate")
    public String startDate;

    @Expose
    @SerializedName("endDate")
    public String endDate;
}
