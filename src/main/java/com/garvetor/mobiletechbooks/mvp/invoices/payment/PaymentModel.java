/*
 * Wraps the payment endpoints of the API service and the local preferences into Rx observables for
 * the presenter. getStripeToken, getDetailClient and createPayment pass through
 * ResponseTransformer, built with the preference manager. deletePayment instead turns an
 * unsuccessful body into an error itself. sendReceipt and the history query return the service
 * observable unchanged. No method here subscribes or chooses threads; the presenter does both.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.PaymentHistoryRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.payment.CreatePaymentRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.ListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.client.ClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.payment.CreatePaymentResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.payment.receipt.InputSendReceipt;
import com.garvetor.mobiletechbooks.interactor.api.response.stripe.StripeDataToken;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PaymentModel extends BaseModel {
    @Inject
    public PaymentModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<Boolean> deletePayment(String paymentId) {
        return getApiServices().deletePayment(paymentId)
                .flatMap(respone -> {
                    // A body whose success flag is false becomes an error that carries the
                    // server's message. The subscriber's error path therefore handles both failed
                    // requests and refused deletions.
                    if (respone.success) {
                        return Observable.just(true);
                    } else {
                        return Observable.error(new Throwable(respone.getErr()));
                    }
                });
    }


    /**
     * Read from local preferences; no request is made.
     */
    public String getConnectedCardReaderSerialNumber() {
        return getPreferManager().getConnectedCardReaderSerialNumber();
    }

    public Observable<StripeDataToken> getStripeToken() {
        return getApiServices().getStripeToken()
                .compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<BaseResponse> sendReceipt(@NonNull String invoiceId, @NonNull InputSendReceipt inputSendReceipt) {
        return getApiServices().sendReceipt(invoiceId, inputSendReceipt);
    }

    public Observable<ClientResponse> getDetailClient(String clientId) {
        // The trailing flatMap(Observable::just) re-emits each item unchanged.
        return getApiServices().getClientDetail(clientId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(Observable::just);
    }

    public Observable<CreatePaymentResponse> createPayment(CreatePaymentRequest request) {
        return getApiServices().createPayment(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(Observable::just);
    }

    public Observable<ListResponse<PaymentClient>> getHistoryPaymentByInvoiceId(String invoiceId, int page) {
        // Only payments whose status is offline or succeeded are requested.
        List<String> status = new ArrayList<>();
        status.add("offline");
        status.add("succeeded");
        // The filter, the invoice id and a true flag are serialized to a JSON string with Gson.
        // That string is sent with the page number and a fixed page size of 20.
        PaymentHistoryRequest request = new PaymentHistoryRequest(invoiceId, true, new PaymentHistoryRequest.Status(status));
        return getApiServices().getPaymentHistoryByInvoiceId(new Gson().toJson(request), page, 20);
    }
}
