/*
 * Wraps the invoice endpoints of ApiServices as RxJava Observables for the invoice list screen.
 * Close, list and detail calls pass replies through a ResponseTransformer built from the shared
 * PreferManager. Delete and email instead check the success flag themselves and raise the server's
 * error text. Loading a detail chains two requests, first the invoice and then its client, and
 * merges the client's pricing, currency and tax defaults into the invoice before emitting it. PDF
 * download writes the response body to the cache and emits a Uri.
 */
package com.garvetor.mobiletechbooks.mvp.invoices;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.DeleteInvoiceListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.client.ClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.invoice.InvoiceListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.InvoiceDetailResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Gets getApiServices, getPreferManager and setDefaultPricing from ESTWOIVModel, since none of
 * them is declared here.
 */
public class InvoiceListModel extends ESTWOIVModel {

    /**
     * Dependency injection supplies both services, which are handed straight to the parent model.
     */
    @Inject
    public InvoiceListModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<Uri> downloadInvoicePdf(@NonNull final Context context, @NonNull final String fileName, @NonNull final String invoiceId, String langCode) {
        return getApiServices().downloadInvoicePdf(invoiceId, langCode)
                .flatMap((Func1<ResponseBody, Observable<? extends Uri>>) responseBody -> {
                    Uri uri = RetrofitUtils.savePDFFileToCache(context, responseBody, fileName);
                    // A failed cache save comes through as Uri.EMPTY, not as an error, so
                    // subscribers must compare the result against Uri.EMPTY to detect it.
                    return Observable.just(uri != null ? uri : Uri.EMPTY);
                });
    }

    public Observable<InvoiceDetailResponse> closeInvoice(@NonNull final InvoiceDetail invoiceDetail) {
        // The invoice id goes in the path and the body is built by getInvoiceRequest from a copy
        // made by cloneItemDetail.
        return getApiServices().closeInvoice(invoiceDetail.get_id(), getInvoiceRequest(invoiceDetail))
                .compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<Boolean> deleteInvoiceList(@NonNull final List<String> invoiceIds) {
        DeleteInvoiceListRequest deleteInvoiceListRequest = new DeleteInvoiceListRequest();
        deleteInvoiceListRequest.invoiceIds = invoiceIds;

        return getApiServices().deleteInvoiceList(deleteInvoiceListRequest)
                .flatMap((Func1<BaseResponse, Observable<Boolean>>) baseResponse -> {
                    // Throwing inside flatMap turns into onError carrying the server's err text,
                    // so this Observable emits true or fails and never emits false.
                    if (baseResponse.success) {
                        return Observable.just(true);
                    } else {
                        throw new RuntimeException(baseResponse.getErr());
                    }
                });
    }

    public Observable<Boolean> sendEmailInvoice(@NonNull final SendEmailRequest sendEmailRequest, String langCode) {
        // Uses the same success check as deleteInvoiceList: one true on success, otherwise an
        // error carrying the server's message.
        return getApiServices().sendEmailInvoice(sendEmailRequest, langCode)
                .flatMap((Func1<BaseResponse, Observable<Boolean>>) baseResponse -> {
                    if (baseResponse.success) {
                        return Observable.just(true);
                    } else {
                        throw new RuntimeException(baseResponse.getErr());
                    }
                });
    }

    public Observable<List<InvoiceList>> getInvoiceList(@NonNull final SearchListRequest searchListRequest) {
        return getApiServices().getInvoiceList(searchListRequest)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap((Func1<InvoiceListResponse, Observable<List<InvoiceList>>>)
                        invoiceListResponse -> Observable.just(invoiceListResponse.getInvoices()));
    }

    public Observable<InvoiceDetail> getInvoiceDetailById(@NonNull final String invoiceId) {
        return getApiServices().getInvoiceDetail(invoiceId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap((Func1<InvoiceDetailResponse, Observable<InvoiceDetail>>) invoiceDetailResponse -> {
                    InvoiceDetail invoiceDetail = invoiceDetailResponse.getInvoiceDetail();
                    // The client request starts only after the invoice request succeeds, because
                    // it needs the client id read from that invoice.
                    return getApiServices().getClientDetail(invoiceDetail.getClient().get_id())
                            .compose(ResponseTransformer.create(getPreferManager()))
                            .flatMap((Func1<ClientResponse, Observable<InvoiceDetail>>) clientResponse -> {
                                Client currentClient = clientResponse.getClient();
                                if (currentClient != null) {
                                    // PPF pricing is copied only when the client has a pricing
                                    // object, so otherwise the invoice keeps its own.
                                    if (currentClient.getPricing() != null) invoiceDetail.getPricing().setPpfPricing(currentClient.getPricing().getPpfPricing());
                                    // An empty or null client currency leaves the invoice currency
                                    // unchanged.
                                    if (!TextUtils.isEmpty(currentClient.getCurrency())) invoiceDetail.setCurrency(currentClient.getCurrency());
                                    // Changes model state shared beyond this stream: the default
                                    // pricing now comes from this client and its secondary tax.
                                    setDefaultPricing(new Pricing(currentClient, currentClient.getSecondaryTax()));
                                    invoiceDetail.setClient(new EstimateClient(currentClient));
                                }

                                // Runs after the currency override, so vehicles take the final
                                // currency. For example, an invoice in USD with a client in EUR
                                // leaves every vehicle set to EUR.
                                if (invoiceDetail.getVehicles() != null && !invoiceDetail.getVehicles().isEmpty()) {
                                    for (Vehicle vehicle : invoiceDetail.getVehicles()) {
                                        vehicle.setCurrency(invoiceDetail.getCurrency());
                                    }
                                }

                                return Observable.just(invoiceDetail);
                            });
                });
    }

    /**
     * Returns null when cloneItemDetail returns null. Otherwise it builds the request from the
     * clone.
     */
    private InvoiceRequest getInvoiceRequest(InvoiceDetail invoiceDetail) {
        InvoiceDetail cloneInvoiceDetail = (InvoiceDetail) invoiceDetail.cloneItemDetail();
        if (cloneInvoiceDetail == null) return null;
        InvoiceRequest invoiceRequest = cloneInvoiceDetail.getInvoiceRequest();

        // Vehicles are copied onto the request from the clone.
        invoiceRequest.setRequestVehicles(cloneInvoiceDetail.getVehicles());

        return invoiceRequest;
    }
}
