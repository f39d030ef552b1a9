/*
 * Turns invoice network calls into RxJava observables for the invoice detail screen, reusing the
 * work order model's API services, preference manager and request builders. Most calls pass the
 * reply through ResponseTransformer, take the invoice out of it and set the caller's client object
 * on it. Saving a vehicle that has a work order first fetches and saves that work order, then
 * updates the invoice. Loading an invoice chains a client lookup whose pricing and currency are
 * copied onto the invoice and passed to setDefaultPricing.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.DeleteInvoiceListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.DeleteVehicleInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.GetListByClientRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.WorkOrderDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.WorkOrdersByClientResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderByClient;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.payable.PayableUtil;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailModel;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class InvoiceDetailModel extends WorkOrderDetailModel {

    @Inject
    public InvoiceDetailModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Saves the downloaded body to the cache under fileName; a null Uri from the save is emitted
     * as Uri.EMPTY, so subscribers should test for EMPTY, not null.
     */
    public Observable<Uri> downloadInvoicePdf(@NonNull Context context, @NonNull String fileName, @NonNull String invoiceId, String langCode) {
        return getApiServices().downloadInvoicePdf(invoiceId, langCode).flatMap(file -> {
            Uri uri = RetrofitUtils.savePDFFileToCache(context, file, fileName);
            return Observable.just(uri == null ? Uri.EMPTY : uri);
        });
    }

    public Observable<Boolean> sendEmailInvoice(@NonNull SendEmailRequest sendEmailRequest, String langCode) {
        return getApiServices().sendEmailInvoice(sendEmailRequest, langCode).flatMap(result -> {
            // An exception thrown inside flatMap reaches the subscriber's onError, so a reply with
            // success false becomes an error carrying the server's message.
            if (!result.success) {
                throw new RuntimeException(result.getErr());
            }
            return Observable.just(Boolean.TRUE);
        });
    }

    /**
     * Picks a path from the work order id of the vehicle whose id equals vehicleId. For example,
     * if that vehicle's work order is "wo1", work order wo1 is fetched, given the vehicle and
     * saved, and only then is the invoice updated. If no vehicle matches, or the match has no work
     * order, only the invoice is updated.
     */
    public Observable<InvoiceDetail> updateInvoiceAndWorkOrder(@NonNull InvoiceDetail invoiceDetail, String vehicleId) {
        String workOrderId = "";
        for (Vehicle vehicle : invoiceDetail.getVehicles()) {
            // The null check on get_id skips vehicles without an id instead of failing on them.
            if (vehicle.get_id() != null && vehicle.get_id().equals(vehicleId)) {
                workOrderId = vehicle.getWorkOrder();
                break;
            }
        }

        // workOrderId keeps its starting value when no vehicle matches, so that case takes the
        // invoice-only path as well.
        if (TextUtils.isEmpty(workOrderId)) {
            return getApiServices()
                    .updateInvoice(getInvoiceRequest(invoiceDetail))
                    .compose(ResponseTransformer.create(getPreferManager()))
                    .flatMap(response -> Observable.just(response.getInvoiceDetail()));

        } else {

            // The fetched work order gets the invoice's copy of the vehicle before it is saved, so
            // vehicle edits made on the invoice reach the work order too.
            return getApiServices().getWorkOrderDetail(workOrderId)
                    .flatMap(response -> {
                        WorkOrderDetailResponse workOrderDetailResponse = response.getData();
                        WorkOrderDetail workOrderDetail = workOrderDetailResponse.getWorkOrderDetail();
                        for (Vehicle vehicle : invoiceDetail.getVehicles()) {
                            if (vehicle.get_id() != null && vehicle.get_id().equals(vehicleId)) {
                                workOrderDetail.setVehicle(vehicle);
                                break;
                            }
                        }
                        // The invoice update below starts only when this work order update emits;
                        // the content of its reply is not used.
                        return getApiServices().updateWorkOrder(getWorkOrderRequestParam(workOrderDetail));
                    })
                    .flatMap(response -> getApiServices()
                            .updateInvoice(getInvoiceRequest(invoiceDetail))
                            .compose(ResponseTransformer.create(getPreferManager()))
                            .flatMap(invoiceResponse -> {
                                InvoiceDetail invoice = invoiceResponse.getInvoiceDetail();
                                // The returned invoice gets the caller's client, and when that
                                // client is set, each of its vehicles gets the client's currency.
                                invoice.setClient(invoiceDetail.getClient());
                                if (invoice.getVehicles() != null) {
                                    for (Vehicle vehicle : invoice.getVehicles()) {
                                        if (invoiceDetail.getClient() != null)
                                            vehicle.setCurrency(invoiceDetail.getClient().getCurrency());
                                    }
                                }
                                return Observable.just(invoice);
                            }));
        }
    }

    /**
     * Sends the invoice's own reset request, then looks up payableId in the returned invoice. If
     * it is found, it replaces the entry at the same position in the caller's payable list, so the
     * caller's invoice changes in place. If it is not found, a new empty Payable is emitted
     * instead of null.
     */
    public Observable<Payable> resetPayable(@NonNull String payableId, @NonNull InvoiceDetail invoiceDetail) {
        return getApiServices().resetPayable(invoiceDetail.get_id(), invoiceDetail.getResetPayableRequest())
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail invoice = response.getInvoiceDetail();
                    for (Vehicle vehicle : invoice.getVehicles()) {
                        // The returned vehicles take the caller's invoice currency before the
                        // payable lookup.
                        vehicle.setCurrency(invoiceDetail.getCurrency());
                    }
                    Payable payable = PayableUtil.getPayableById(invoice.getPayable(), payableId);
                    if (payable != null) {
                        invoiceDetail.getPayable().set(PayableUtil.getPayablePositionById(invoiceDetail.getPayable(), payableId), payable);
                    } else {
                        payable = new Payable();
                    }
                    return Observable.just(payable);
                });
    }

    /**
     * Posts the full invoice request to the close endpoint and emits the server's invoice with the
     * caller's client set on it.
     */
    public Observable<InvoiceDetail> closeInvoice(@NonNull InvoiceDetail invoiceDetail) {
        return getApiServices().closeInvoice(invoiceDetail.get_id(), getInvoiceRequest(invoiceDetail))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail detail = response.getInvoiceDetail();
                    detail.setClient(invoiceDetail.getClient());
                    return Observable.just(detail);
                });
    }

    /**
     * Removes a single vehicle on the server and emits the invoice exactly as returned, without
     * setting the caller's client on it.
     */
    public Observable<InvoiceDetail> deleteInvoiceVehicle(@NonNull String invoiceId,
                                                          @NonNull String vehicleId) {
        DeleteVehicleInvoiceRequest request = new DeleteVehicleInvoiceRequest(vehicleId);
        return getApiServices().deleteVehicleInvoice(invoiceId, request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getInvoiceDetail()));
    }

    public Observable<List<WorkOrderByClient>> getWorkOrdersByClient(@NonNull String clientId, @NonNull String currency) {
        GetListByClientRequest getListByClientRequest = new GetListByClientRequest();
        // The request carries the client id, its currency and the parent model's default currency
        // unit, and it is sent as a JSON string built by Gson, not as an object body.
        getListByClientRequest.setDataParamRequest(clientId, currency, getDefaultCurrencyUnit());
        Gson gson = new Gson();
        return getApiServices()
                .getListWorkOrderByClient(gson.toJson(getListByClientRequest))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    WorkOrdersByClientResponse workOrdersByClientResponse = response;
                    return Observable.just(workOrdersByClientResponse.getWorkOrders());
                });
    }

    /**
     * Same steps as closeInvoice, sent to the reopen endpoint.
     */
    public Observable<InvoiceDetail> reOpenInvoice(@NonNull InvoiceDetail invoiceDetail) {
        return getApiServices().reOpenInvoice(invoiceDetail.get_id(), getInvoiceRequest(invoiceDetail))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail detail = response.getInvoiceDetail();
                    detail.setClient(invoiceDetail.getClient());
                    return Observable.just(detail);
                });
    }

    /**
     * Updates only the invoice, never a work order, and keeps vehicle currencies as the server
     * returns them.
     */
    public Observable<InvoiceDetail> updateInvoice(@NonNull InvoiceDetail invoiceDetail) {
        return getApiServices()
                .updateInvoice(getInvoiceRequest(invoiceDetail))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail detail = response.getInvoiceDetail();
                    detail.setClient(invoiceDetail.getClient());
                    return Observable.just(detail);
                });
    }

    /**
     * Uses the bulk delete endpoint with a single id; a reply with success false becomes an error,
     * as in sendEmailInvoice.
     */
    public Observable<Boolean> deleteInvoice(@NonNull String invoiceId) {
        DeleteInvoiceListRequest deleteInvoiceList = new DeleteInvoiceListRequest();
        deleteInvoiceList.invoiceIds = new ArrayList<String>() {
            {
                add(invoiceId);
            }
        };

        return getApiServices().deleteInvoiceList(deleteInvoiceList)
                .flatMap(result -> {
                    if (!result.success) {
                        throw new RuntimeException(result.getErr());
                    }
                    return Observable.just(Boolean.TRUE);
                });
    }

    /**
     * Only preference data is touched here; no network call is made.
     */
    public void clearVehicleData() {
        getPreferManager().clearVehicleData();
    }

    public void updateServiceForVehicle(Vehicle vehicle) {
        getPreferManager().updateServiceForVehicle(vehicle);
    }

    /**
     * Sends the invoice object itself, not a request built by getInvoiceRequest, and sets the
     * caller's client on the reply.
     */
    public Observable<InvoiceDetail> createInvoice(InvoiceDetail invoice) {
        return getApiServices().createInvoice(invoice)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail invoiceDetail = response.getInvoiceDetail();
                    invoiceDetail.setClient(invoice.getClient());
                    return Observable.just(invoiceDetail);
                });
    }

    /**
     * Loads in two steps, first the invoice and then the details of its client. The invoice reply
     * must therefore include a client, because that client's id drives the second call.
     */
    public Observable<InvoiceDetail> getInvoiceDetailById(@NonNull String invoiceId) {
        return getApiServices().getInvoiceDetail(invoiceId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    InvoiceDetail result = response.getInvoiceDetail();
                    return getApiServices()
                            .getClientDetail((result.getClient().get_id()))
                            .compose(ResponseTransformer.create(getPreferManager()))
                            .flatMap(clientResponse -> {
                                Client client = clientResponse.getClient();
                                // When the client is found, its PPF pricing goes onto the
                                // invoice's pricing and a non-empty currency replaces the
                                // invoice's. Pricing built from the client and its secondary tax
                                // becomes the default pricing, and the invoice's client is
                                // replaced by an EstimateClient made from it.
                                if (client != null) {
                                    if (client.getPricing() != null) {
                                        result.getPricing().setPpfPricing(client.getPricing().getPpfPricing());
                                    }
                                    if (!TextUtils.isEmpty(client.getCurrency())) {
                                        result.setCurrency(client.getCurrency());
                                    }
                                    setDefaultPricing(new Pricing(client, client.getSecondaryTax()));
                                    result.setClient(new EstimateClient(client));
                                }

                                // Vehicles take the invoice currency, which is the client's
                                // currency when it had one, otherwise the currency already on the
                                // invoice.
                                if (result.getVehicles() != null && !result.getVehicles().isEmpty()) {
                                    for (Vehicle vehicle : result.getVehicles()) {
                                        vehicle.setCurrency(result.getCurrency());
                                    }
                                }
                                return Observable.just(result);
                            });
                });
    }

    /**
     * Builds the request from cloneItemDetail's result instead of the invoice passed in, and
     * attaches the clone's vehicles as request vehicles. A null clone gives a null request, which
     * callers pass on to the API as is.
     */
    private InvoiceRequest getInvoiceRequest(InvoiceDetail invoice) {
        InvoiceDetail initInvoice = (InvoiceDetail) invoice.cloneItemDetail();
        if (initInvoice == null) {
            return null;
        }
        InvoiceRequest invoiceRequest = initInvoice.getInvoiceRequest();
        invoiceRequest.setRequestVehicles(initInvoice.getVehicles());
        return invoiceRequest;
    }

    public String getUserName() {
        return getPreferManager().getUserName();
    }
}
