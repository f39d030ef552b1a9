/*
 * Wraps the statement endpoints of ApiServices as RxJava 1 Observables and keeps the statement
 * date range settings in PreferManager. The delete and send-email calls turn an unsuccessful
 * response into an error carrying the server's message. The create, detail and client-list calls
 * pass through ResponseTransformer before unwrapping their payload. The date getters and setters
 * only delegate to PreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.CreateStatementRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.DeleteStatementRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Statement;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.StatementDetail;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StatementModel extends BaseModel {

    @Inject
    public StatementModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Emits TRUE on success. Otherwise the exception thrown inside flatMap reaches subscribers as
     * onError, so FALSE is never emitted.
     */
    public Observable<Boolean> sendEmailStatement(@NonNull String id, @NonNull SendEmailRequest request, String langCode) {
        return getApiServices()
                .sendEmailStatement(id, request, langCode)
                .flatMap(response -> {
                    if (response.success) {
                        return Observable.just(Boolean.TRUE);
                    } else {
                        throw new RuntimeException(response.getErr());
                    }
                });
    }

    /**
     * Writes the response body to a cache file named filename. When saving returns null, the
     * Observable emits Uri.EMPTY instead, so callers compare against Uri.EMPTY to detect a failed
     * save.
     */
    public Observable<Uri> downloadStatementPdf(@NonNull Context context, @NonNull String id, @NonNull String filename, String langCode) {
        return getApiServices()
                .downloadStatementPdf(id, langCode)
                .flatMap(responseBody -> {
                    Uri uri = RetrofitUtils.savePDFFileToCache(context, responseBody, filename);
                    return Observable.just(uri != null ? uri : Uri.EMPTY);
                });
    }

    /**
     * Wraps the id in a DeleteStatementRequest and reports success or failure the same way
     * sendEmailStatement does.
     */
    public Observable<Boolean> deleteStatement(@NonNull String id) {
        DeleteStatementRequest request = new DeleteStatementRequest();
        request.set_id(id);
        return getApiServices()
                .deleteStatement(request)
                .flatMap(response -> {
                    if (response.success) {
                        return Observable.just(Boolean.TRUE);
                    } else {
                        throw new RuntimeException(response.getErr());
                    }
                });
    }

    public Observable<Statement> createStatement(@NonNull CreateStatementRequest request) {
        return getApiServices()
                .createStatement(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> Observable.just(response.getStatement()));
    }

    /**
     * limit and skip are passed through to the API unchanged for paging.
     */
    public Observable<StatementDetail> getStatementDetail(@NonNull String id , int limit, int skip) {
        // Copies the response-level currency onto each statement in place, so each item carries
        // its currency on its own. A null or empty list passes through untouched.
        return getApiServices()
                .getStatementDetail(id, limit, skip)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    if(response.getStatements() != null && !response.getStatements().isEmpty()){
                        for(Statement statement : response.getStatements()){
                            statement.setCurrency(response.getCurrency());
                        }
                    }
                    return Observable.just(response);
                });
    }

    /**
     * The dates and the range type are stored and returned as plain strings, and no format is
     * checked here.
     */
    public String getStatementCustomEndDate() {
        return getPreferManager().getStatementCustomEndDate();
    }

    public void setStatementCustomEndDate(String date) {
        getPreferManager().setStatementCustomEndDate(date);
    }

    public String getStatementCustomStartDate() {
        return getPreferManager().getStatementCustomStartDate();
    }

    public void setStatementCustomStartDate(String date) {
        getPreferManager().setStatementCustomStartDate(date);
    }

    public String getStatementDateRangeType() {
        return getPreferManager().getStatementDateRangeType();
    }

    public void setStatementDateRangeType(String typeRange) {
        getPreferManager().setStatementDateRangeType(typeRange);
    }

    /**
     * Emits only the client list from the response and drops the rest of the body.
     */
    public Observable<List<StatementClient>> geClientListStatement() {
        return getApiServices()
                .getListClientStatement()
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(list -> Observable.just(list.getClients()));
    }
}
