/*
 * Builds a JSON filter body from an invoice, an active flag and a nested status object, all set by
 * the constructor. The status list is written under the key "$in", so the body takes the shape
 * {"invoice":…,"active":…,"status":{"$in":[…]}}.
 */
package com.garvetor.mobiletechbooks.interactor.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentHistoryRequest {
    @Expose
    @SerializedName("invoice")
    private String invoice;

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("status")
    private Status status;

    public PaymentHistoryRequest(String invoice, boolean active, Status status) {
        this.invoice = invoice;
        this.active = active;
        this.status = status;
    }

    /**
     * Wraps the list so that it nests one level below the "status" key instead of sitting beside
     * it.
     */
    public static class Status
    {
        @Expose
        @SerializedName("$in")
        private List<String> in;

        public Status(List<String> in) {
            this.in = in;
        }
    }
}
