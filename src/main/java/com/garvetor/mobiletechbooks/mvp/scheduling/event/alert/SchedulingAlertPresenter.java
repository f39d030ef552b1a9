/*
 * Runs the alert list's delete on a background thread and reports the outcome on the main thread
 * through the attached view; createDummyView supplies a view whose callbacks do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Deletes an event's alert: on the server when it has an id there, otherwise only from the list.
 */
public class SchedulingAlertPresenter extends BaseIPresenter<SchedulingAlertModel, SchedulingAlertContract.View>
        implements SchedulingAlertContract.Presenter {

    @Inject
    public SchedulingAlertPresenter(SchedulingAlertModel model) {
        super(model);
    }

    @Override
    public SchedulingAlertContract.View createDummyView() {
        return new SchedulingAlertContract.View() {
            @Override
            public void deleteReminderSuccess(SchedulingReminderItem reminderItem) {
            }

            @Override
            public void requestFail(String message) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    public void deleteReminder(SchedulingReminderItem reminderItem) {
        // An empty or null id means the alert is not on the server, so the view is told at once
        // and no loading dialog is shown.
        if (TextUtils.isEmpty(reminderItem.get_id())) {
            getView().deleteReminderSuccess(reminderItem);
            return;
        }
        getView().showLoading();
        // The subscription goes to addSubscription so the base presenter holds it along with its
        // others.
        addSubscription(getModel().deleteReminder(reminderItem.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().deleteReminderSuccess(reminderItem);
                }, throwable -> {
                    // Errors that isExpiredSession recognizes skip requestFail; all other errors
                    // reach it, and the view's requestFail also closes the loading dialog.
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                }));
    }
}
