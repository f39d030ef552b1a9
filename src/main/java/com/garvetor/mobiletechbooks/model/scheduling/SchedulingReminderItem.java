/*
 * Gson-mapped reminder with two separate contact fields, clientNumber and email, either of which
 * may be null. Its send time comes back as a Date.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A reminder as the server returns it: its channel ("text" or "email"), text and send time.
 */
public class SchedulingReminderItem implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    /**
     * Holds the client as a plain string from the reply, not as a nested client object.
     */
    @Expose
    @SerializedName("client")
    private String client;

    @Expose
    @SerializedName("clientNumber")
    private String clientNumber;

    /**
     * The Java name differs from the key: JSON "type" maps to alertType.
     */
    @Expose
    @SerializedName("type")
    private String alertType;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Gson turns the value into a Date using its date handling; a missing key leaves it null.
     */
    @Expose
    @SerializedName("sendDate")
    private Date sendDate;

    @Expose
    @SerializedName("email")
    private String email;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
