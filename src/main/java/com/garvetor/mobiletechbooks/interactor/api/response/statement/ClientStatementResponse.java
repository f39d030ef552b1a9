/*
 * Reads the "clients" array of a statement response into StatementClient objects, alongside the
 * shared BaseResponse fields.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.StatementClient;

import java.util.List;

public class ClientStatementResponse extends BaseResponse {
    @Expose
    @SerializedName("clients")
    private List<StatementClient> clients;

    /**
     * There is no empty-list default here: if "clients" is absent from the JSON, this returns
     * null.
     */
    public List<StatementClient> getClients() {
        return clients;
    }
}
