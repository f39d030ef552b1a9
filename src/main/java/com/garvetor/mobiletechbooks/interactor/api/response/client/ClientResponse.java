/*
 * Wraps the "client" object of a reply; getClient never returns null, because it creates and keeps
 * an empty Client when the key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Client;

public class ClientResponse {

    @SerializedName("client")
    @Expose
    private Client client;

    public Client getClient() {
        if (client == null)
            client=new Client();

        return client;
    }
}
