/*
 * Builds a reminder request from a client, a send date, an alert type, a message and a time zone,
 * then sends it through the model and reports the outcome to the view. The loading indicator is
 * shown before the call and hidden on both success and failure. Errors that isExpiredSession
 * recognises are not shown as API errors. The dummy view created here implements every view method
 * as an empty body.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.scheduling.SchedulingReminderRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Date;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingAlertDetailPresenter extends BaseIPresenter<SchedulingAlertDetailModel, SchedulingAlertDetailContract.View>
        implements SchedulingAlertDetailContract.Presenter {

    @Inject
    public SchedulingAlertDetailPresenter(SchedulingAlertDetailModel model) {
        super(model);
    }

    @Override
    public SchedulingAlertDetailContract.View createDummyView() {
        return new SchedulingAlertDetailContract.View() {
            @Override
            public void createRemindersSuccess(SchedulingReminderItem data) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showAPIError(String error) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    /**
     * client must be non-null, because its id, phone and email are read directly. The date is
     * formatted for the server in the zone chosen by getTimeZone.
     */
    public void createNewAlert(Client client, Date date, String type, String message, String tzn) {
        SchedulingReminderRequest schedulingReminderRequest = new SchedulingReminderRequest(client.get_id(), client.getPhone(), type, message,
                DateUtils.formatDateSendToServer(date, getTimeZone(tzn)), client.getEmail());

        createNewAlert(schedulingReminderRequest);
    }

    private String getTimeZone(String timeZone){
      // A null or empty tzn falls back to the device's UTC offset string from DateUtils; any other
      // value is passed through unchanged.
      return TextUtils.isEmpty(timeZone) ? DateUtils.getTimeZoneOffsetUTC() : timeZone;
    }

    private void createNewAlert(SchedulingReminderRequest schedulingReminderRequest) {
        // Called on the caller's thread before the subscription starts, so the indicator is
        // visible while the request runs.
        getView().showLoading();
        // subscribeOn(io) runs the API request on an I/O thread, and observeOn(mainThread)
        // delivers both callbacks on the main thread, where touching the view is allowed.
        addSubscription(getModel().createNewAlert(schedulingReminderRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().createRemindersSuccess(response.getData());
                }, throwable -> {
                    getView().hideLoading();
                    // When isExpiredSession reports true, no API error is shown here; only the
                    // loading indicator is hidden.
                    if (!isExpiredSession(throwable)) {
                        getView().showAPIError(getErrorMessage(throwable));
                    }
                })
        );
    }
}
