/*
 * Two strings, each with a getter and setter, written under the "email" and "phone" keys.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.payment.receipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT api/v6/payments/{id}/sendReceipt: where the receipt goes.
 */
public class InputSendReceipt {
    /**
     * Field names differ from keys: emailAddress goes out as "email" and phoneNumber as "phone";
     * with Gson's default settings a field left null is left out of the JSON.
     */
    @Expose
    @SerializedName("email")
    private String emailAddress;

    @Expose
    @SerializedName("phone")
    private String phoneNumber;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
