/*
 * Wraps the reminder-creation API call so that a response whose success flag is false arrives as a
 * stream error rather than as a normal item.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.scheduling.SchedulingReminderRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingCreateReminderResponse;

import javax.inject.Inject;

import rx.Observable;

public class SchedulingAlertDetailModel extends BaseModel {
  @Inject
  public SchedulingAlertDetailModel(ApiServices apiServices, PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  /**
   * When response.success is false, the RuntimeException thrown inside flatMap becomes an onError
   * carrying response.getErr() as its message. Subscribers therefore receive only successful
   * responses in onNext.
   */
  public Observable<Response<SchedulingCreateReminderResponse>> createNewAlert(SchedulingReminderRequest data) {
      return getApiServices().createSchedulingReminders(data).flatMap(response -> {
          if (response.success) {
              return Observable.just(response);
          } else {
              throw new RuntimeException(response.getErr());
          }
      });
  }
}
