/*
 * Groups a Client with the estimate built from a lead, matching a JSON object with client and
 * estimate keys. Serializable so the pair can be passed as one Android extra.
 */
package com.garvetor.mobiletechbooks.model.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Client;

import java.io.Serializable;

public class EstimateFromLeadItem implements Serializable {
    @SerializedName("client")
    @Expose
    private Client client;
    /**
     * The JSON key is estimate; the value is read as an EstimateLeadItem, so the lead's createdBy
     * string comes along.
     */
    @SerializedName("estimate")
    @Expose
    private EstimateLeadItem estimateLeadItem;

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public EstimateLeadItem getEstimateLeadItem() {
        return estimateLeadItem;
    }

    public void setEstimateLeadItem(EstimateLeadItem estimateLeadItem) {
        this.estimateLeadItem = estimateLeadItem;
    }
}
