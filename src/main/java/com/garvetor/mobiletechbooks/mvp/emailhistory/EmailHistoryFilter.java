package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The e-mail history query, sent as JSON: the page start and the ids of the invoices, estimates
 * or work orders whose e-mails are wanted. Lists left null are not sent.
 */
public class EmailHistoryFilter {
    @Expose
    @SerializedName("skip")
    private int skip;
    @Expose
    @SerializedName("invoices")
    private List<String> invoices;
    @Expose
    @SerializedName("estimates")
    private List<String> estimates;
    @Expose
    @SerializedName("workorders")
    private List<String> workorders;

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setInvoices(List<String> invoices) {
        this.invoices = invoices;
    }

    public void setEstimates(List<String> estimates) {
        this.estimates = estimates;
    }

    public void setWorkorders(List<String> workorders) {
        this.workorders = workorders;
    }
}
