/*
 * Builds the filter for listing a client's work orders, setting status, client id and currency
 * together through one of two overloads.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class GetListByClientRequest {

    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * The key is the literal dotted string "client._id", not a nested object.
     */
    @Expose
    @SerializedName("client._id")
    public String client_id;
    @Expose
    @SerializedName("currency")
    public String currency;

    /**
     * Nulls status, so default Gson output omits it. A non-empty currency is lowercased with the
     * default locale, e.g. "USD" becomes "usd"; null or "" falls back to defaultCurrency, which is
     * used as is.
     */
    public void setDataParamRequest(String clientId, String currency, @NonNull String defaultCurrency) {
        this.status = null;
        this.client_id = clientId;
        this.currency = !TextUtils.isEmpty(currency) ? currency.toLowerCase(Locale.getDefault()) : defaultCurrency;
    }

    public void setDataParamRequest(boolean status, String clientId, String currency, @NonNull String defaultCurrency) {
        this.status = status;
        this.client_id = clientId;
        this.currency = !TextUtils.isEmpty(currency) ? currency.toLowerCase(Locale.getDefault()) : defaultCurrency;
    }


}
