/*
 * Fetches one page of leads through the API service inherited from ESTWOIVModel.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LeadListContentModel  extends ESTWOIVModel {

    @Inject
    public LeadListContentModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices,preferManager);
    }

    /**
     * skip is forwarded unchanged, and the presenter chooses the threads the returned Observable
     * runs on.
     */
    public Observable<Response<List<LeadItem>>> getLeads(int skip){
        return getApiServices().getLeads(skip);
    }
}
