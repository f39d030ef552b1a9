/*
 * Fetches email history from the API: the filter is turned into a JSON string with Gson and sent
 * together with the skip offset through ApiServices.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

import rx.Observable;

public class EmailHistoryModel extends BaseModel {
    @Inject
    public EmailHistoryModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<Response<EmailHistoryResponse>> getEmailHistory(EmailHistoryFilter filter, int skip) {
        String json = new Gson().toJson(filter);
        // The presenter passes the filter's own skip here, so both arguments carry the same
        // offset.
        return getApiServices().getEmailHistory(json, skip);
    }
}
