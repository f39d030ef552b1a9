/*
 * Wraps the work order API calls as RxJava 1 observables that turn server responses into list,
 * detail, flag or Uri values. Most calls pass the response through ResponseTransformer and then
 * pull one field out. Delete and e-mail skip that step and check the success flag themselves. Both
 * ApiServices and PreferManager come from ESTWOIVModel; nothing else is kept between calls.
 */
package com.garvetor.mobiletechbooks.mvp.workorders;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.AddWorkOrderToInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateInvoiceFromWorkListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.DeleteWorkOrderRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.GetListByClientRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.WorkOrderListCheckListRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.InvoiceOfClient;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Work order list requests: search, delete, checklist update, e-mail, PDF, and turning work
 * orders into an invoice (new or existing).
 */
public class WorkOrderModel extends ESTWOIVModel {

    /**
     * Built by the injector; the two services are handed to ESTWOIVModel and read back through
     * getApiServices and getPreferManager.
     */
    @Inject
    public WorkOrderModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<List<WorkOrderList>> getWorkOrderList(@NonNull SearchListRequest searchListRequest) {
        // flatMap over Observable.just acts as a map here: one response gives exactly one emitted
        // list.
        return getApiServices().getWorkOrderList(searchListRequest)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getWorkOrders()));
    }

    /**
     * The ids go out in one request, so one call deletes one or many work orders.
     */
    public Observable<Boolean> deleteWorkOrder(@NonNull List<String> workOrderIds) {
        DeleteWorkOrderRequest request = new DeleteWorkOrderRequest();
        request.workOrderId = workOrderIds;
        return getApiServices().deleteWorkOrder(request)
                .flatMap(response -> {
                    // This call does not use ResponseTransformer, so the success flag is checked
                    // here. A throw inside flatMap reaches the subscriber's onError carrying the
                    // server's err text.
                    if (!response.success) {
                        throw new RuntimeException(response.getErr());
                    }
                    return Observable.just(true);
                });
    }

    /**
     * Saves only the work order's checklist; emits the same work order once the server took it.
     */
    public Observable<WorkOrderList> updateWorkOrder(@NonNull WorkOrderList workOrderList) {
        // Only the id and checklist go into the request; other edits on the object are not sent by
        // this call.
        WorkOrderListCheckListRequest request = new WorkOrderListCheckListRequest();
        request.setId(workOrderList.get_id());
        request.setCheckList(workOrderList.getCheckList());
        // The caller's own object is emitted, not anything read from the response, so local
        // changes the server did not echo back are kept.
        return getApiServices().updateWorkOrder(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(workOrderList));
    }

    /**
     * The client's invoices in the given status and currency (the company's currency when none).
     */
    public Observable<List<InvoiceOfClient>> getListInvoiceOfClient(boolean status, String clientId, String currency) {
        // setDataParamRequest also gets the default currency unit from ESTWOIVModel, so the
        // request can fall back to it.
        GetListByClientRequest request = new GetListByClientRequest();
        request.setDataParamRequest(status, clientId, currency, getDefaultCurrencyUnit());
        // Unlike the other calls, this request goes out as JSON text made by a plain Gson, not as
        // an object body.
        return getApiServices().getListInvoiceOfClient(new Gson().toJson(request))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getInvoices()));
    }

    /**
     * Emits the new invoice's detail, from which the screen takes the invoice id.
     */
    public Observable<InvoiceDetail> createInvoiceFromWorkList(@NonNull CreateInvoiceFromWorkListRequest request) {
        return getApiServices().createInvoiceFromWorkList(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getInvoiceDetail()));
    }

    public Observable<InvoiceDetail> addWorkOrderToInvoice(@NonNull String invoiceId,
                                                           @NonNull AddWorkOrderToInvoiceRequest request) {
        // The invoice id travels apart from the request body.
        return getApiServices().addWorkOrderToInvoice(invoiceId, request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getInvoiceDetail()));
    }

    public Observable<Boolean> sendEmailWorkOrder(@NonNull SendEmailRequest request, String language) {
        return getApiServices().sendEmailWorkOrder(request, language)
                .flatMap(response -> {
                    // Same manual success check as deleteWorkOrder; a failure ends in onError
                    // rather than a false value.
                    if (!response.success) {
                        throw new RuntimeException(response.getErr());
                    }
                    return Observable.just(true);
                });
    }

    /**
     * Emits Uri.EMPTY when the PDF could not be saved to the cache.
     */
    public Observable<Uri> downloadWorkOderPdf(@NonNull Context context, @NonNull String fileName,
                                               @NonNull String workOrderId, String language) {
        // The whole response body is written to the cache before anything is emitted.
        return getApiServices().downloadWorkOrderPdf(workOrderId, language)
                .flatMap(responseBody -> {
                    Uri uri = RetrofitUtils.savePDFFileToCache(context, responseBody, fileName);
                    // Callers must compare the result with Uri.EMPTY, not with null, to spot a
                    // failed save.
                    return Observable.just(uri != null ? uri : Uri.EMPTY);
                });
    }
}
