/*
 * Carries the two option lists for filtering reports: technicians from "techs" and clients from
 * "clients", as Gson fills them. Either getter returns null when its key is missing from the JSON.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.List;

public class ReportFilterResponse {

    @SerializedName("techs")
    @Expose
    private List<AssignUser> techs;

    @SerializedName("clients")
    @Expose
    private List<Client> clients;

    public List<AssignUser> getTechs() {
        return techs;
    }

    public List<Client> getClients() {
        return clients;
    }

}
