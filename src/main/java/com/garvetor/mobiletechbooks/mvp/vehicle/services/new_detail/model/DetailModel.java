/*
 * Reads and writes the vehicle's detail service and the company defaults through the preference
 * store, and fetches the conditional factor catalogue through the API service.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.api.response.service.detail.FactorDataResponse;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import rx.Observable;

/**
 * The vehicle's detail service, the company's default detail packages and services, and the
 * conditional factor catalogue from the server.
 */
public class DetailModel extends ServiceModel {

    public DetailModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * The factor request is passed through ResponseTransformer.create with the preference manager
     * before the caller subscribes; DetailPresenter runs it on the io scheduler.
     */
    public Observable<FactorDataResponse> getFactors() {
        return getApiServices().getFactor().compose(ResponseTransformer.create(getPreferManager()));
    }

    public Detail getDetailService() {
        return getPreferManager().getDetailService();
    }

    /**
     * The company's default packages, services, notes and labor rate, merged under the vehicle's
     * own copy by DetailPresenter.initData.
     */
    public Detail getDetailServiceDefault() {
        return getPreferManager().getDetailServiceDefault();
    }

    /**
     * Passing null stores no detail for the vehicle, as clearDetailService does.
     */
    public void saveDetailService(Detail detail) {
        getPreferManager().setDetailService(detail);
    }
}
