package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One e-mail sent for an estimate, work order or invoice: to whom, its subject, the delivery
 * status ("delivered" or another word), how often it was opened and when it was sent (UTC,
 * yyyy-MM-dd'T'HH:mm:ss).
 */
public class EmailHistory implements Serializable {
    @Expose
    @SerializedName("toEmailAddress")
    private String toEmailAddress;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("opensCount")
    private int opensCount;
    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;

    public String getToEmailAddress() {
        return toEmailAddress;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public int getOpensCount() {
        return opensCount;
    }

    public String getDateCreated() {
        return dateCreated;
    }
}
