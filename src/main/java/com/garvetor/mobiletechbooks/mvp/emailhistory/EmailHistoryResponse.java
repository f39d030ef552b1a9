/*
 * Gson maps the response's "emails" array into a list of EmailHistory, and leaves the field null
 * when that key is absent.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmailHistoryResponse implements Serializable {
    @Expose
    @SerializedName("emails")
    private List<EmailHistory> emails;

    public List<EmailHistory> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailHistory> emails) {
        this.emails = emails;
    }
}
