/*
 * Serves the assign screen in two modes, chosen by the createInvoice flag. Each request calls
 * showLoading first and runs the model call on the io scheduler, with results delivered on the
 * main thread. Successful loads are mapped into AssignWOIV rows and passed to the view. Failures
 * that are not expired sessions reach onFail. Every add and create call ends in the same
 * onAddWorkOrderToNewInvoiceSuccess callback with the resulting invoice id. The view must be
 * attached before any of these calls, because each one starts by calling getView().
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.AddWorkOrderToInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateInvoiceFromWorkListRequest;
import com.garvetor.mobiletechbooks.model.AssignWOIV;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.InvoiceOfClient;
import com.garvetor.mobiletechbooks.model.WorkOrderByClient;
import com.garvetor.mobiletechbooks.model.rules.WORules;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a client's invoices or work orders, and sends create-invoice or add-work-order requests.
 * Results go back to AssignContract.View.
 */
public class AssignPresenter extends BaseIPresenter<InvoiceDetailModel, AssignContract.View> implements AssignContract.Presenter {

    @Inject
    public AssignPresenter(InvoiceDetailModel model) {
        super(model);
    }

    /**
     * Returns a view whose callbacks are all empty, so any call routed to it has no effect.
     */
    @Override
    public AssignContract.View createDummyView() {
        return new AssignContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void onGetListSuccess(List<AssignWOIV> assignWOIVS) {

            }

            @Override
            public void onAddWorkOrderToNewInvoiceSuccess(String result) {

            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onGetListEmpty() {

            }
        };
    }

    /**
     * Returns null when the model has no company rules; the fragment passes the result to
     * RuleUtils to decide whether the create button is shown.
     */
    public WORules getWORules() {
        if (getModel().getCompanyRules() != null) return getModel().getCompanyRules().getWoRules();
        return null;
    }

    /**
     * When createInvoice is true, the client's invoices are loaded; otherwise the client's work
     * orders are loaded. The id is the client id in both cases.
     */
    public void getListData(@NonNull Context context, boolean createInvoice, String id, String currency) {
        if (createInvoice) getListInvoice(context, id, currency);
        else getListWorkOrder(context, id, currency);
    }

    /**
     * Builds one request that carries every work-order id together with the client id and the tax
     * rate, so a single call creates the invoice and attaches all the work orders.
     */
    public void createNewInvoice(String clientId, double tax, List<String> workOrderIds) {
        CreateInvoiceFromWorkListRequest request = new CreateInvoiceFromWorkListRequest();
        request.listWork.addAll(workOrderIds);
        request.clientId._id = clientId;
        request.clientId.tax = tax;

        getView().showLoading();

        addSubscription(getModel().createInvoiceFromWorkList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        detail -> {
                            getView().hideLoading();
                            // The new invoice's id is reported through the same callback that the
                            // add-to-existing-invoice path uses.
                            getView().onAddWorkOrderToNewInvoiceSuccess(detail.get_id());
                        },
                        e -> {
                            // Errors that isExpiredSession recognises are left to that check;
                            // every other error becomes a message shown by the view.
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                ));
    }

    /**
     * Takes the invoice id first; addWorkOrderForInvoice below builds the same one-item request
     * but takes its arguments in the opposite order.
     */
    public void addWorkOrderToInvoice(String invoiceId, String woId) {
        AddWorkOrderToInvoiceRequest request = new AddWorkOrderToInvoiceRequest();
        request.workOrders.add(woId);
        addWorkOrder(request, invoiceId);
    }

    /**
     * The arguments are the work-order id, then the invoice id, which is the reverse of
     * addWorkOrderToInvoice.
     */
    public void addWorkOrderForInvoice(String woId, String invoiceId) {
        AddWorkOrderToInvoiceRequest request = new AddWorkOrderToInvoiceRequest();
        request.workOrders.add(woId);
        addWorkOrder(request, invoiceId);
    }

    public void addListWorkOrderToInvoice(String invoiceId, List<String> woIds) {
        AddWorkOrderToInvoiceRequest request = new AddWorkOrderToInvoiceRequest();
        request.workOrders.addAll(woIds);
        addWorkOrder(request, invoiceId);
    }

    /**
     * Shared by all three add methods. It sends the request against invoiceId and reports the
     * updated invoice's id on success.
     */
    private void addWorkOrder(AddWorkOrderToInvoiceRequest request, String invoiceId) {
        getView().showLoading();

        // The order of observeOn and subscribeOn does not change the threads here: the source
        // still subscribes on io, and results still arrive on the main thread.
        addSubscription(getModel().addWorkOrderToInvoice(invoiceId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        detail -> {
                            getView().hideLoading();
                            getView().onAddWorkOrderToNewInvoiceSuccess(detail.get_id());
                        },
                        e -> {
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                ));
    }

    private void getListInvoice(@NonNull Context context, @NonNull String clientId, @NonNull String currency) {
        getView().showLoading();
        addSubscription(getModel().getListInvoiceOfClient(true, clientId, currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        data -> {
                            // An empty result goes to onGetListEmpty instead of onGetListSuccess.
                            // hideLoading runs after either branch.
                            if (data.isEmpty()) getView().onGetListEmpty();
                            else getView().onGetListSuccess(mapListInvoice(context, data));
                            getView().hideLoading();
                        },
                        e -> {
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                ));
    }

    /**
     * Wraps each InvoiceOfClient in an AssignWOIV and keeps the server's order; the context is
     * handed to the AssignWOIV constructor.
     */
    private List<AssignWOIV> mapListInvoice(@NonNull Context context, List<InvoiceOfClient> data) {
        List<AssignWOIV> list = new ArrayList<>();
        for (InvoiceOfClient invoice : data) {
            list.add(new AssignWOIV(invoice, context));
        }
        return list;
    }

    /**
     * Loads the client's work orders with the same empty, success and error handling as
     * getListInvoice.
     */
    private void getListWorkOrder(@NonNull Context context, @NonNull String clientId, @NonNull String currency) {
        getView().showLoading();
        addSubscription(getModel().getWorkOrdersByClient(clientId, currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        data -> {
                            if (data.isEmpty()) getView().onGetListEmpty();
                            else getView().onGetListSuccess(mapListWorkOrder(context, data));
                            getView().hideLoading();
                        },
                        e -> {
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                ));
    }

    /**
     * Wraps each WorkOrderByClient in an AssignWOIV, keeping the order; an empty input never
     * reaches here, because the caller routes it to onGetListEmpty.
     */
    private List<AssignWOIV> mapListWorkOrder(@NonNull Context context, List<WorkOrderByClient> data) {
        List<AssignWOIV> list = new ArrayList<>();
        for (WorkOrderByClient wo : data) {
            list.add(new AssignWOIV(wo, context));
        }
        return list;
    }
}
