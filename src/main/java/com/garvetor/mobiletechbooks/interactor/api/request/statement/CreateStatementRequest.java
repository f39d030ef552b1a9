/*
 * Gson body for creating a statement, filled through setters: a nested dateRange object, a
 * currency, a language, and a client id sent under the key "client".
 */
package com.garvetor.mobiletechbooks.interactor.api.request.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateStatementRequest {
    @Expose
    @SerializedName("dateRange")
    private RequestDateRange dateRange;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("client")
    private String clientId;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * A setter that is never called leaves its field null, which default Gson output leaves out of
     * the JSON.
     */
    public void setCurrency(String currency) { this.currency = currency; }

    public void setDateRange(RequestDateRange requestDateRange) {
        this.dateRange = requestDateRange;
    }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public void setLanguage(String language) { this.language = language; }
}
