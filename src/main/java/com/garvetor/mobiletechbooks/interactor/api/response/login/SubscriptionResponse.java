/*
 * Top-level wrapper whose "data" key holds a Subscription; it and the nested types are
 * Serializable, and getData returns null when the key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private Subscription data;

    public Subscription getData() {
        return data;
    }

    public void setData(Subscription data) {
        this.data = data;
    }
}
