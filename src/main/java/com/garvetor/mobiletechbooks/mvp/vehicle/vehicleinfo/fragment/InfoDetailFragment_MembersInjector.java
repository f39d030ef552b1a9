/*
 * Dagger members injector for InfoDetailFragment that fills its presenter and ApiManager fields.
 * The constructor keeps one provider per field. injectMembers asks each provider in turn,
 * presenter first, and assigns the results through static helpers that can also be called on their
 * own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.InfoDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoDetailFragment_MembersInjector implements MembersInjector<InfoDetailFragment> {

    @Override
    public void injectMembers(InfoDetailFragment instance) {
        // Each call asks the providers again, so any sharing of instances is up to them.
        injectMInfoDetailPresenter(instance, mInfoDetailPresenterProvider.get());
        injectMApiManager(instance, mApiManagerProvider.get());
    }

    private final Provider<InfoDetailPresenter> mInfoDetailPresenterProvider;

    private final Provider<ApiManager> mApiManagerProvider;

    public InfoDetailFragment_MembersInjector(
            Provider<InfoDetailPresenter> mInfoDetailPresenterProvider,
            Provider<ApiManager> mApiManagerProvider) {
        this.mInfoDetailPresenterProvider = mInfoDetailPresenterProvider;
        this.mApiManagerProvider = mApiManagerProvider;
    }

    public static void injectMInfoDetailPresenter(
            InfoDetailFragment instance, InfoDetailPresenter mInfoDetailPresenter) {
        // A plain field write with no null check, so the field holds no value until injection has
        // run.
        instance.mInfoDetailPresenter = mInfoDetailPresenter;
    }

    public static void injectMApiManager(InfoDetailFragment instance, ApiManager mApiManager) {
        instance.mApiManager = mApiManager;
    }
}
