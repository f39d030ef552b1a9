/*
 * Maps the reply's "_id" and "clientSecret" to fields with getters and setters; unlike the other
 * response classes here, it does not extend BaseResponse.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of POST api/v6/payments: the new payment's id and its Stripe client secret.
 */
public class CreatePaymentResponse {
    /**
     * The Java field is id, while the key is "_id".
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("clientSecret")
    private String clientSecret;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
