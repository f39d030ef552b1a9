/*
 * Wraps each PDF endpoint of the API service in an Observable that saves the response to the app
 * cache and emits the path of the saved file. Every method follows the same steps. The API result
 * goes through flatMap to RetrofitUtils.savePDFFileToCache, and a null path is turned into an
 * empty string, so each emitted value is non-null. The estimate, supplement, parts, invoice and
 * work-order methods take an id, while the three matrix methods take only the language.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import javax.inject.Inject;

import rx.Observable;

public class PrintPdfModel extends BaseModel {

    @Inject
    public PrintPdfModel(@NonNull ApiServices apiServices, @NonNull PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * language may be null, which is what the presenter sends for the "us" code.
     */
    public Observable<String> downloadInvoicePdf(@NonNull Context context, @NonNull String invoiceId, String language) {
        // flatMap wraps the saved path in a one-item Observable; a save that returns null produces
        // "" and does not signal an error, so the view receives an empty path.
        return getApiServices().downloadInvoicePdf(invoiceId, language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    public Observable<String> downloadPartPdf(@NonNull Context context, @NonNull String estimateId, String language) {
        return getApiServices().downloadPartPdf(estimateId, language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    /**
     * Same steps as the invoice download, only with a different endpoint and id.
     */
    public Observable<String> downloadSupplementPdf(@NonNull Context context, @NonNull String estimateId, String language) {
        return getApiServices().downloadSupplementPdf(estimateId, language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    public Observable<String> downloadEstimatePdf(@NonNull Context context, @NonNull String estimateId, String language) {
        return getApiServices().downloadEstimatePdf(estimateId, language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    /**
     * No id parameter: this matrix download depends only on the language.
     */
    public Observable<String> downloadDentQuotePdf(@NonNull Context context, String language) {
        return getApiServices().downloadDentQuotePdf(language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    public Observable<String> downloadTacticalDentPdf(@NonNull Context context, String language) {
        return getApiServices().downloadTacticalDentPdf(language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    public Observable<String> downloadPaulKordonPdf(@NonNull Context context, String language) {
        return getApiServices().downloadPaulKordonPdf(language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }

    /**
     * Work orders take an id like the estimate methods; the presenter routes type 8 here.
     */
    public Observable<String> downloadWorkOrderPdf(@NonNull Context context, @NonNull String workOrderId, String language) {
        return getApiServices().downloadWorkOrderPdf(workOrderId, language).flatMap(work -> {
            final String path = RetrofitUtils.savePDFFileToCache(context, work);
            return Observable.just(path == null ? "" : path);
        });
    }
}
