/*
 * Reminder record that Gson reads from and writes to JSON, with the "_id", "client",
 * "clientNumber", "message" and "sendDate" keys mapped onto fields. The message is stored with "%"
 * escaped as "&#37;": setMessageEncode escapes the text on the way in and getMessageDecode undoes
 * it on the way out. getMessage and setMessage pass the stored text through untouched. getInfo
 * turns sendDate into a localized "to be sent" line.
 */
package com.garvetor.mobiletechbooks.model.reminder;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.io.Serializable;

public class Reminder implements IReminderProperties, Serializable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("client")
    private String clientId;

    @Expose
    @SerializedName("clientNumber")
    private String clientNumber;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("sendDate")
    private String sendDate;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Turns a stored "&#37;" back into "%". A null or empty message is returned unchanged.
     */
    public String getMessageDecode() {
        String message = this.message;
        // A message that already held a literal "&#37;" before encoding also decodes to "%", so
        // the round trip is exact only when that text is absent.
        if(!TextUtils.isEmpty(message) && message.contains("&#37;")) {
            message = message.replace("&#37;", "%");
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Escapes "%" as "&#37;" before storing, e.g. "50% off" becomes "50&#37; off". Null or empty
     * input stores "", never null.
     */
    public void setMessageEncode(String message) {
        if(!TextUtils.isEmpty(message)) {
            if (message.contains("%")) {
                // replaceAll treats "%" as a regex, but the character has no special meaning
                // there, so every percent sign is replaced.
                this.message = message.replaceAll("%", "&#37;");
            }else {
                this.message = message;
            }
        } else  {
            this.message = "";
        }
    }

    public String getInfo(Context context) {
        // sendDate first goes through DateUtils with the "yyyy-MM-dd'T'HH:mm:ss" pattern. It is
        // then converted from that pattern to "MM/dd/yyyy" before filling the to_be_sent string
        // resource.
        String date = DateUtils.convertDateFormatToString(getSendDate(), "yyyy-MM-dd'T'HH:mm:ss");
        date = DateUtils.convertDateFormatFromString(date, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
        return context.getString(R.string.to_be_sent, date);
    }

}
