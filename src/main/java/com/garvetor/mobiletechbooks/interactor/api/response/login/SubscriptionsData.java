/*
 * Carries one subscription entry's "trial_end" value as a primitive int, which stays 0 when the
 * key is missing or the object is built with the default constructor.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionsData implements Serializable {

    @SerializedName("trial_end")
    @Expose
    private int trialEnd;

    public int getTrialEnd() {
        return trialEnd;
    }

    public void setTrialEnd(int trialEnd) {
        this.trialEnd = trialEnd;
    }
}
