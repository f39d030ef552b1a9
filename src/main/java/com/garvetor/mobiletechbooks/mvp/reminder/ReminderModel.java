/*
 * Turns ApiServices reminder calls into RxJava Observables of app-level values. Most calls go
 * through a ResponseTransformer built from the PreferManager. Delete and clear-all instead read
 * the success field of the raw response. Null lists from the server become empty lists, so callers
 * need no null checks. Threading and subscribing are left to the caller.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ReminderModel extends BaseModel {
    @Inject
    public ReminderModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<List<String>> getRegardingVehicle(SearchListRequest searchListRequest) {
        // Collects the vehicle info of each vehicle in each returned invoice, in order. Empty
        // strings are skipped and duplicates are kept. For example, invoices holding vehicles "A",
        // "" and "B" give ["A","B"]. A null invoice list gives an empty list.
        return getApiServices().getRegardingVehicle(searchListRequest)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    List<InvoiceList> invoiceLists = response.getInvoices();
                    List<String> vehicles = new ArrayList<>();
                    if (invoiceLists != null) {
                        invoiceLists.forEach(invoiceList -> {
                            List<Vehicle> listVehicles = invoiceList.getVehicles();
                            if (listVehicles != null) {
                                listVehicles.forEach(vehicle -> {
                                    String regardingVehicle = vehicle.getVehicleInfo();
                                    if (!TextUtils.isEmpty(regardingVehicle)) {
                                        vehicles.add(regardingVehicle);
                                    }
                                });
                            }
                        });
                    }
                    return Observable.just(vehicles);
                });
    }

    public Observable<Boolean> deleteReminder(@NonNull String id) {
        // Emits only the response's success value. Callers compare it against Boolean.TRUE.
        return getApiServices().deleteReminder(id).flatMap(response -> Observable.just(response.success));
    }

    public Observable<Boolean> clearAllReminder() {
        return getApiServices().clearAllReminder().flatMap(response -> Observable.just(response.success));
    }

    public Observable<Reminder> updateReminder(@NonNull Reminder reminder) {
        // Sends the reminder's id alongside the whole reminder and emits the Reminder that comes
        // back.
        return getApiServices().updateReminder(reminder.getId(), reminder).compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<Reminder> createReminder(@NonNull Reminder reminder) {
        return getApiServices().createReminder(reminder).compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<List<Reminder>> getReminderList(@Nullable String filterOption) {
        // A null reminder list in the response is replaced with an empty ArrayList.
        return getApiServices().getReminderList(filterOption).compose(ResponseTransformer.create(getPreferManager())).flatMap(response -> {
            List<Reminder> reminders = response.getReminderList();
            return Observable.just(reminders != null ? reminders : new ArrayList<>());
        });
    }
}
