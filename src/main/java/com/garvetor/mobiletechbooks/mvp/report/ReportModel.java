/*
 * Wraps the report API calls and the report settings stored in PreferManager. The network methods
 * return RxJava 1 Observables that normalise their results: empty lists instead of null,
 * unsuccessful responses turned into errors, filter lists cached locally, and service and part
 * totals copied into caller-owned lists. The remaining methods pass straight through to stored
 * report preferences such as tab, currency and date range.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.report.ReportFilterResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.report.ReportServicesResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Report;
import com.garvetor.mobiletechbooks.mvp.report.dialog.PartServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ReportModel extends BaseModel {

    @Inject
    public ReportModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public void resetRememberReport() {
        getPreferManager().resetRememberReport();
    }

    /**
     * The list transformer runs first. A null list is then replaced with an empty one, so
     * subscribers never receive null.
     */
    public Observable<List<Report>> getReport(@NonNull ReportRequest request) {
        return getApiServices()
                .getReport(request)
                .compose(ListResponseTransformer.create(getPreferManager()))
                .flatMap(report -> Observable.just(report == null ? new ArrayList<>() : report));
    }

    /**
     * Mutates the passed serviceDtoList and partServiceDtoList in place and emits the response
     * unchanged. Each response entry updates only the first caller entry with the same type, and
     * caller entries with no match keep their earlier values.
     */
    public Observable<ReportServicesResponse> getReportToServices(@NonNull Context context, @NonNull ReportRequest request, @NonNull List<ServiceDto> serviceDtoList, @NonNull List<PartServiceDto> partServiceDtoList) {

        return getApiServices()
                .getReportToServices(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(response -> {
                    for (ServiceDto service : response.getListService()) {
                        for (ServiceDto serviceDto : serviceDtoList) {
                            if (service.type == serviceDto.type) {
                                serviceDto.setAmount(service.getAmount());
                                // hasData is true only for a positive amount; an amount of 0 or
                                // less marks the row as empty.
                                serviceDto.setHasData(service.getAmount() > 0 ? true : false);
                                break;
                            }
                        }
                    }

                    for (PartServiceDto partService : response.getPartServiceDtoList(context)) {
                        for (PartServiceDto partServiceDto : partServiceDtoList) {
                            // Part types are matched ignoring case, so "Labor" from the server
                            // still updates a caller entry typed "labor".
                            if (partService.getPartType().equalsIgnoreCase(partServiceDto.getPartType())) {
                                partServiceDto.setAllPartServiceDto(partService.list, partService.cost, partService.profit);
                                break;
                            }
                        }
                    }
                    return Observable.just(response);
                });
    }


    /**
     * Stores the returned clients and techs in preferences as a side effect before emitting the
     * response.
     */
    public Observable<ReportFilterResponse> getReportFilter() {
        return getApiServices().getReportFilter()
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(reportFilterDto -> {
                    getPreferManager().setReportClientLocal(reportFilterDto.getClients());
                    getPreferManager().setReportTechLocal(reportFilterDto.getTechs());
                    return Observable.just(reportFilterDto);
                });
    }


    /**
     * Unlike the other calls, this one skips ResponseTransformer. An unsuccessful response is
     * thrown inside flatMap, and RxJava delivers it to onError carrying the server's error text.
     */
    public Observable<Boolean> sendEmailReport(@NonNull ReportEmailRequest request) {
        return getApiServices().sendEmailReport(request)
                .flatMap(baseResponse -> {
                    if (!baseResponse.success) {
                        throw new RuntimeException(baseResponse.getErr());
                    }
                    return Observable.just(true);
                });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public Observable<Uri> downloadReportPdf(@NonNull Context context, @NonNull ReportRequest request) {
        return getApiServices().downloadReportPdf(request)
                .flatMap(responseBody -> {
                    final Uri uri = RetrofitUtils.savePDFFileToCache(context, responseBody, context.getString(R.string.report));
                    return Observable.just(uri == null ? Uri.EMPTY : uri);
                });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public Observable<String> downloadReportPdf(@NonNull ReportRequest request, @NonNull Context context) {
        return getApiServices().downloadReportPdf(request)
                .flatMap(responseBody -> {
                    final String savedPath = RetrofitUtils.savePDFFileToCache(context, responseBody);
                    // A null saved path becomes an empty string, so subscribers never receive
                    // null.
                    return Observable.just(savedPath == null ? "" : savedPath);
                });
    }

    /**
     * These accessors only delegate to PreferManager and add no defaults or checks of their own.
     */
    public List<String> getReportClient() {
        return getPreferManager().getReportClient();
    }

    public List<String> getReportTechs() {
        return getPreferManager().getReportTechs();
    }

    public String getKeyTabReport() {
        return getPreferManager().getKeyTabReport();
    }

    public void setKeyTabReport(String key) {
        getPreferManager().setKeyTabReport(key);
    }

    public String getReportCurrency() {
        return getPreferManager().getReportCurrency();
    }

    public void setReportCurrency(String currency) {
        getPreferManager().setReportCurrency(currency);
    }

    public String getReportCustomEndDate() {
        return getPreferManager().getReportCustomEndDate();
    }

    public void setReportCustomEndDate(String date) {
        getPreferManager().setReportCustomEndDate(date);
    }

    public String getReportCustomStartDate() {
        return getPreferManager().getReportCustomStartDate();
    }

    public void setReportCustomStartDate(String date) {
        getPreferManager().setReportCustomStartDate(date);
    }

    public String getReportDateRangeType() {
        return getPreferManager().getReportDateRangeType();
    }

    public void setReportDateRangeType(String type) {
        getPreferManager().setReportDateRangeType(type);
    }
}
