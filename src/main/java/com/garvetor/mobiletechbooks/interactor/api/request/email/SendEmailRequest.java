/*
 * Gson maps most fields to JSON keys, while isLocalSend and financing are kept for local use. Each
 * string getter turns null into "" and each list getter turns null into a new empty list, so
 * readers never get null from them. The three attach checks scan includes for a localized label to
 * decide which PDFs go with the email.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.email;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.ClientContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A carrier container that holds the contents used to build an email
 * (attachments, subject, body, recipients ect...)
 */
public class SendEmailRequest implements Serializable {

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("id")
    private List<String> id;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("includes")
    private List<String> includes;
    @Expose
    @SerializedName("emails")
    private List<String> emails;
    @Expose
    @SerializedName("attachPhotos")
    private boolean attachPhotos;

    @Expose(serialize = false, deserialize = false)
    private boolean isLocalSend;

    private boolean financing;

    @Expose
    @SerializedName("showClientPortal")
    private boolean showClientPortal;

    public SendEmailRequest() {
    }

    public String getBody() {
        return body == null ? "" : body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * A null list yields a fresh empty list that is not stored, so adding to the returned list
     * does not change this request. getIncludes and getEmails behave the same way.
     */
    public List<String> getId() {
        return id == null ? new ArrayList<>() : id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<String> getIncludes() {
        return includes == null ? new ArrayList<>() : includes;
    }

    public void setIncludes(List<String> includes) {
        this.includes = includes;
    }

    public List<String> getEmails() {
        return emails == null ? new ArrayList<>() : emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public boolean isAttachPhotos() {
        return attachPhotos;
    }

    public void setAttachPhotos(boolean attachPhotos) {
        this.attachPhotos = attachPhotos;
    }

    public boolean isLocalSend() {
        return isLocalSend;
    }

    public void setLocalSend(boolean localSend) {
        isLocalSend = localSend;
    }

    /**
     * Wraps each address in emails, in order, in a new ClientContact and returns a new list on
     * every call.
     */
    public List<ClientContact> getContact() {
        List<ClientContact> temp = new ArrayList<>();
        for (String email : emails) {
            temp.add(new ClientContact(email));
        }
        return temp;
    }

    /**
     * Returns true when any includes entry matches the text of R.string.estimate, ignoring case,
     * so "ESTIMATE" and "estimate" both count. Empty includes give false. The supplement and parts
     * checks below work the same way with their own string resources.
     */
    public boolean attachEstimatePDF(Context context) {
        for (String s : this.getIncludes()) {
            if (context.getString(R.string.estimate).equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public boolean attachSupplementPDF(Context context) {
        for (String s : this.getIncludes()) {
            if (context.getString(R.string.supplement).equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public boolean attachPartPDF(Context context) {
        for (String s : this.getIncludes()) {
            if (context.getString(R.string.parts).equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFinancing() {
        return financing;
    }

    public void setFinancing(boolean financing) {
        this.financing = financing;
    }

    public boolean isShowClientPortal() {
        return showClientPortal;
    }

    public void setShowClientPortal(boolean showClientPortal) {
        this.showClientPortal = showClientPortal;
    }
}
