/*
 * Extends ClientModel with thin accessors over PreferManager for the stored filter selections:
 * date string, currency, payment, package, tech and client ids, report techs and clients, and the
 * unknown/unassigned and WO-type flags. It also offers two technician-list requests to
 * ApiServices. Both requests pass through ResponseTransformer built with the preference manager
 * and are then unwrapped to the list inside the response.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.mvp.client.ClientModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FilterModel extends ClientModel {

    @Inject
    public FilterModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public String getUserName() {
        return getPreferManager().getUserName();
    }

    public String getCompanyId() {
        // Reads the company stored locally through ClientModel and returns its id.
        return getCompanyFromLocal().get_id();
    }

    public String getFilterDate() {
        return getPreferManager().getFilterDate();
    }

    public List<String> getFilterCurrency() {
        return getPreferManager().getFilterCurrency();
    }

    /**
     * Clears the currency filter by storing null rather than an empty list.
     */
    public void resetCurrencyFilter() {
        getPreferManager().setFilterCurrency(null);
    }

    public List<String> getFilterPayment() {
        return getPreferManager().getFilterPayment();
    }

    public List<String> getFilterPackage() {
        return getPreferManager().getFilterPackage();
    }

    public List<String> getReportTechs() {
        return getPreferManager().getReportTechs();
    }

    public List<AssignUser> getReportTechLocal() {
        return getPreferManager().getReportTechLocal();
    }

    public Boolean getFilterUnknownUnassigned() {
        return getPreferManager().getFilterUnknownUnassigned();
    }

    public Boolean getWOType() {
        return getPreferManager().getWOType();
    }

    public List<String> getFilterTech() {
        return getPreferManager().getFilterTech();
    }

    /**
     * A null or empty search key is sent as null, because TextUtils.isEmpty is true for both.
     * flatMap with Observable.just emits just the tech list from each response.
     */
    public Observable<List<AssignUser>> getTechList(String searchKey) {
        return getApiServices()
                .getTechList(TextUtils.isEmpty(searchKey) ? null : searchKey)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(techListResponse -> Observable.just(techListResponse.getTechList()));
    }

    /**
     * Paged variant that sends a fixed page size of 20, so page 2 asks for the next 20
     * technicians.
     */
    public Observable<List<AssignUser>> getTechList(String searchKey, int page) {
        return getApiServices()
                .getTechList(TextUtils.isEmpty(searchKey) ? null : searchKey, page, 20)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(techListResponse -> Observable.just(techListResponse.getTechList()));
    }

    public List<Client> getReportClientLocal() {
        return getPreferManager().getReportClientLocal();
    }

    public List<String> getReportClient() {
        return getPreferManager().getReportClient();
    }

    public List<String> getFilterClient() {
        return getPreferManager().getFilterClient();
    }
}
