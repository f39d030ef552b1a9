/*
 * Drives the reminder screens. Each public method may check its input, may show loading, then runs
 * the matching ReminderModel call on the io scheduler and delivers results on the Android main
 * thread. A success maps to a View callback. An error goes to isExpiredSession first; when that
 * returns false, the view gets hideLoading and onRequestFail with getErrorMessage. The reminder
 * list is filtered with a small JSON string built from the client id.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.model.filter.InvoiceFilterParam;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReminderPresenter extends BaseIPresenter<ReminderModel, ReminderContract.View> implements ReminderContract.Presenter {
    @Inject
    public ReminderPresenter(ReminderModel model) {
        super(model);
    }

    @Override
    public ReminderContract.View createDummyView() {
        // Each callback is empty, so anything sent to this view has no effect.
        return new ReminderContract.View() {
            @Override
            public void createReminderSuccess() {

            }

            @Override
            public void deleteReminderSuccess() {

            }

            @Override
            public void getReminderListSuccess(List<Reminder> reminders) {

            }

            @Override
            public void getRegardingVehicleSuccess(List<String> mVehicles) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void updateReminderSuccess() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onRequestFail(String message) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    public void getRegardingVehicle(String clientId) {
        // Asks for one invoice of this client, sorted by "-dateCreated", in the vehicles view. The
        // vehicle list therefore comes from that one invoice.
        SearchListRequest searchListRequest = new SearchListRequest<>();
        InvoiceFilterParam invoiceFilterParam = new InvoiceFilterParam();
        invoiceFilterParam.setCurrency(new ArrayList<>());
        List<String> mClientISelected = new ArrayList<>();
        mClientISelected.add(clientId);
        invoiceFilterParam.setClients(mClientISelected);
        searchListRequest.setFilterParam(invoiceFilterParam);
        searchListRequest.setLimit(1);
        searchListRequest.setSort("-dateCreated");
        searchListRequest.setView("vehicles");
        // No loading state is shown here, and errors only go to isExpiredSession.
        getModel().getRegardingVehicle(searchListRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(vehicles -> getView().getRegardingVehicleSuccess(vehicles), throwable -> isExpiredSession(throwable));
    }

    public void deleteReminder(String id) {
        getView().showLoading();
        // An empty or null id never reaches the server and is reported as "Can not delete
        // reminder".
        if (!TextUtils.isEmpty(id))
            getModel().deleteReminder(id).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(isDeleted -> {
                        getView().hideLoading();
                        // Boolean.TRUE.equals treats a null success value as a failure.
                        if (Boolean.TRUE.equals(isDeleted))
                            getView().deleteReminderSuccess();
                        else
                            getView().onRequestFail("Can not delete reminder");
                    }, throwable -> {
                        // When the session has expired, this method calls neither hideLoading nor
                        // onRequestFail.
                        if (!isExpiredSession(throwable)) {
                            getView().hideLoading();
                            getView().onRequestFail(getErrorMessage(throwable));
                        }
                    });
        else
            getView().onRequestFail("Can not delete reminder");
    }

    public void clearAllReminder() {
        getView().showLoading();
        getModel().clearAllReminder().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(isDeleted -> {
                    getView().hideLoading();
                    // Clear-all success reports through the same deleteReminderSuccess callback as
                    // a single delete.
                    if (Boolean.TRUE.equals(isDeleted))
                        getView().deleteReminderSuccess();
                    else
                        getView().onRequestFail("Can not delete reminder");
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestFail(getErrorMessage(throwable));
                    }
                });
    }

    public void updateReminder(Reminder reminder) {
        // A null reminder or one without an id is dropped without a message and without showing
        // loading.
        if (reminder == null || TextUtils.isEmpty(reminder.getId())) {
            return;
        }
        getView().showLoading();
        getModel().updateReminder(reminder).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(uReminder -> {
                    // The reminder the server returns is not passed to the view.
                    getView().updateReminderSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestFail(getErrorMessage(throwable));
                    }
                });
    }

    public void createReminder(Reminder reminder) {
        if (reminder == null)
            return;
        getView().showLoading();
        getModel().createReminder(reminder).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(reminder1 -> {
                    // The created reminder the server returns is not passed on either.
                    getView().createReminderSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestFail(getErrorMessage(throwable));
                    }
                });
    }

    public void getReminderList(String clientId) {
        // A null or empty client id gives a null filter, so the model asks for the list
        // unfiltered.
        String options = TextUtils.isEmpty(clientId)?null:buildFilterOption(clientId);
        getView().showLoading();
        getModel().getReminderList(options).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    getView().getReminderListSuccess(list);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestFail(getErrorMessage(throwable));
                    }
                });
    }

// filter options item
    /*
        {
            "client":"xxxxxxxxx",
            "active":true
        }
     */

    private String buildFilterOption(String clientId) {
        // Backslashes are escaped before quotes so the id stays one valid JSON string. a"b\c
        // becomes a\"b\\c, giving {"client":"a\"b\\c", "active":true}. Doing quotes first would
        // then double the backslash added before each quote.
        String escapedId = clientId.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"client\":\""+escapedId+"\", \"active\":true}";
    }
}
