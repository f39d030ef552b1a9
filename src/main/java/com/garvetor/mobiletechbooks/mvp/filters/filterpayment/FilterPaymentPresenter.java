/*
 * Loads the payment filter list on a background thread and delivers it to the view. loadPayment
 * starts from PaymentDto's default payments, marks each one selected when a saved filter string
 * from the model matches its name ignoring case, stores the total and selected counts in the base
 * presenter, then delivers the list on the main thread. getSelectedItemIdsList converts selections
 * into lowercased names, and resetSelection clears every flag on the given list.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpayment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.PaymentDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterPaymentPresenter extends FilterPresenter<PaymentDto> implements IPresenter {

    @Inject
    public FilterPaymentPresenter(FilterModel filterModel) {
        super(filterModel);
    }

    @Override
    public FilterContract.View<PaymentDto> createDummyView() {
        // A view whose four callbacks all do nothing, so any result or loading call sent to it is
        // dropped.
        return new FilterContract.View<PaymentDto>() {
            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void loadDataDone(List<PaymentDto> items) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    @Override
    public List<String> getSelectedItemIdsList(@NonNull List<PaymentDto> paymentDtos) {
        // Example: "Cash" (selected), "Card" (not) and a selected item with a null name give
        // ["cash"]; null names are skipped.
        List<String> paymentIds = new ArrayList<>();
        Locale locale = Locale.getDefault();
        for (PaymentDto paymentDto : paymentDtos) {
            String id = paymentDto.getName();
            if (paymentDto.isSelected() && id != null) {
                // only selected items.
                paymentIds.add(paymentDto.getName().toLowerCase(locale));
            }
        }

        return paymentIds;
    }

    public void loadPayment(@NonNull Context context) {
        // Runs the callable on an io thread and calls the view on the main thread; a failure is
        // only printed, so the view gets no loadDataDone.
        addSubscription(Observable.fromCallable(() -> {
            // A copy of the defaults, so changing flags never alters a list already shown.
            List<PaymentDto> payments = new ArrayList<>(PaymentDto.getListDefaultPayment());
            List<String> listFilterPayments = getModel().getFilterPayment();

            // sync data.
            if (listFilterPayments != null && !listFilterPayments.isEmpty()) {
                for (PaymentDto payment : payments) {
                    boolean isSelected = false;
                    for (String filter : listFilterPayments) {
                        if (payment.getName() != null && payment.getName().equalsIgnoreCase(filter)) {
                            isSelected = true;
                        }
                    }
                    payment.setSelected(isSelected);
                }
            } else if (listFilterPayments != null && listFilterPayments.isEmpty()) {
                for (PaymentDto payment : payments) {
                    payment.setSelected(false);
                }
            }
            // The total is the default list size, whatever was saved.
            setTotalItem(payments.size());

            // Example: two saved matches among the defaults give setDynamicNumberItem(2).
            int totalSelected = 0;
            for (PaymentDto payment : payments) {
                if (payment.isSelected()) {
                    totalSelected++;
                }
            }
            setDynamicNumberItem(totalSelected);
            return payments;
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                paymentDtos -> getView().loadDataDone(paymentDtos),
                Throwable::printStackTrace
            ));
    }

    /**
     * Clears the flags in place on the caller's list; the caller must refresh its adapter, as the
     * fragment's reset does.
     */
    public void resetSelection(@NonNull List<PaymentDto> paymentDtoList, @NonNull Context context) {
        for (PaymentDto paymentDto : paymentDtoList) {
            paymentDto.setSelected(false);
        }
    }
}
