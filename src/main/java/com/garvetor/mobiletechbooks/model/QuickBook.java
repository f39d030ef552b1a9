/*
 * Keeps the four strings of the company's QuickBooks connection, each bound by Gson to the JSON
 * key of the same name. The constructor takes them in expires, token, secret, realm order, and
 * setters replace any one of them later.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The company's QuickBooks link: the OAuth token and secret, when it expires, and the realm id.
 */
public class QuickBook implements Serializable {
    /**
     * A string, not a Date, so Gson copies the server's text unparsed; comparing it with the clock
     * means parsing it first.
     */
    @Expose
    @SerializedName("expires")
    private String expires;

    @Expose
    @SerializedName("oauthToken")
    private String oauthToken;

    @Expose
    @SerializedName("oauthTokenSecret")
    private String oauthTokenSecret;

    /**
     * The annotation pins the mixed-case realmID key; any other spelling in the reply would leave
     * this field null on read.
     */
    @Expose
    @SerializedName("realmID")
    private String realmID;

    public QuickBook(String expires, String oauthToken, String oauthTokenSecret, String realmID) {
        this.expires = expires;
        this.oauthToken = oauthToken;
        this.oauthTokenSecret = oauthTokenSecret;
        this.realmID = realmID;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getOauthTokenSecret() {
        return oauthTokenSecret;
    }

    public void setOauthTokenSecret(String oauthTokenSecret) {
        this.oauthTokenSecret = oauthTokenSecret;
    }

    public String getRealmID() {
        return realmID;
    }

    public void setRealmID(String realmID) {
        this.realmID = realmID;
    }
}
