/*
 * Holds the six string fields of a reminder. The constructor sets all six at once, and the setters
 * allow changes afterward; Gson writes each field under its own key.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST api/v6/reminders from an event's alert: the client, the channel ("text" or "email"), the text, and when it is sent (server format, with the offset).
 */
public class SchedulingReminderRequest {
    @Expose
    @SerializedName("client")
    private String client;

    /**
     * Every field is a String, so no format is checked here; callers pass values already in the
     * form the server expects.
     */
    @Expose
    @SerializedName("clientNumber")
    private String clientNumber;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * sendDate is a preformatted string, not a Date, so the text and its offset reach the JSON as
     * given and Gson's date settings never touch it.
     */
    @Expose
    @SerializedName("sendDate")
    private String sendDate;

    /**
     * email sits beside type; this class does not tie it to the "email" channel value.
     */
    @Expose
    @SerializedName("email")
    private String email;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    /**
     * Arguments go in declaration order: client, clientNumber, type, message, sendDate, email. All
     * six are String, so swapping two still compiles and sends the wrong values.
     */
    public SchedulingReminderRequest(String client, String clientNumber, String type, String message, String sendDate, String email) {
        this.client = client;
        this.clientNumber = clientNumber;
        this.type = type;
        this.message = message;
        this.sendDate = sendDate;
        this.email = email;
    }
}
