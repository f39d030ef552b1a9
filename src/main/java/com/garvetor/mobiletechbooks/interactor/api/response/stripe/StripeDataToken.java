/*
 * Reads the "token" string and a "session" object from a Stripe-related response.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeDataToken {
    @SerializedName("session")
    @Expose
    private StripeSession stripeSession;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Only the token is exposed; the parsed session object has no getter in this class.
     */
    public String getToken() {
        return token;
    }
}
