/*
 * Holds the server call behind deleting one alert, returned as an Observable for the presenter to
 * schedule.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Requests of the event alert list: an alert that was already sent to the server is deleted
 * there.
 */
public class SchedulingAlertModel extends BaseModel {

    @Inject
    public SchedulingAlertModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Emits the response when the server reports success; otherwise the stream fails with a
     * RuntimeException holding the server's error text, which the presenter turns into
     * requestFail.
     */
    public Observable<BaseResponse> deleteReminder(String reminderId) {
        return getApiServices().deleteReminder(reminderId).flatMap(response -> {
            if (!response.success) {
                throw new RuntimeException(response.getErr());
            }
            return Observable.just(response);
        });
    }
}
