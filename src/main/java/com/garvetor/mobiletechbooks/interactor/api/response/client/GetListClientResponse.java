/*
 * Holds the "clients" array of a reply.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.ArrayList;
import java.util.List;

public class GetListClientResponse {

    @SerializedName("clients")
    @Expose
    private List<Client> clients;

    public List<Client> getListClient() {
        // When the key was absent, each call returns a new empty list that is not stored, so items
        // added to it are lost.
        return clients != null ? clients : new ArrayList<>();
    }
}
