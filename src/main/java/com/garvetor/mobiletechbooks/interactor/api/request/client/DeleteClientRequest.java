/*
 * Holds one client id that is sent under the key "_id". The empty constructor leaves the id null,
 * so callers can assign the public field later.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteClientRequest {
    @Expose
    @SerializedName("_id")
    public String clientId;

    public DeleteClientRequest() {
    }

    public DeleteClientRequest(String clientId) {
        this.clientId = clientId;
    }
}
