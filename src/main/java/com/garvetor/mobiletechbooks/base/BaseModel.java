/*
 * Provides a base model holding the API service and PreferManager that every screen model shares.
 * It offers read-through access to locally stored company, user, vehicle and pricing data. The
 * remote calls return Rx Observables, each passed through ResponseTransformer with the
 * PreferManager. The company fetch writes the result into preferences as a side effect. The client
 * calls chain a second request for the group list so the returned client carries its group's name.
 */
package com.garvetor.mobiletechbooks.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.network.PrintApiService;
import com.garvetor.mobiletechbooks.interactor.api.response.client.ClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.company.GetCompanyResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.model.client.GroupClientListData;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.Rules;

import rx.Observable;
import rx.functions.Func1;

public abstract class BaseModel {
    private PreferManager mPreferManager;
    /**
     * Stored by setPrintApiService.
     */
    private PrintApiService mPrintApiService;
    private ApiServices mApiServices;

    public BaseModel(ApiServices apiServices, PreferManager preferManager) {
        String TAG = getClass().getSimpleName();
        this.mPreferManager = preferManager;
        this.mApiServices = apiServices;
    }

    public void setPrintApiService(PrintApiService printApiService) {
        this.mPrintApiService = printApiService;
    }

    protected ApiServices getApiServices() {
        return mApiServices;
    }

    public PreferManager getPreferManager() {
        return mPreferManager;
    }

    /**
     * Reads from the locally stored company, so a company must have been saved first.
     */
    public Rules getCompanyRules() {
        return getCompanyFromLocal().getRules();
    }

    public int getVehicleType() {
        return getPreferManager().getVehicleType();
    }

    public String getClientCurrencyUnit(@NonNull Context context) {
        return getPreferManager().getClientCurrencyUnit(context);
    }

    public CompanyData getCompanyFromLocal() {
        return getPreferManager().getCompanyData();
    }

    public boolean isEnablePackageServiceCompany() {
        CompanyData companyData = getCompanyFromLocal();
        // False when no company has been stored yet, instead of failing.
        return companyData != null ? companyData.isEnablePackageService() : false;
    }

    public String getUserId() {
        return getPreferManager().getUserId();
    }

    public String getUserEmail() {
        return getPreferManager().getUserEmail();
    }

    public int getPermission() {
        return getPreferManager().getPermission();
    }

    /**
     * Saves the company to preferences inside the stream, so getCompanyFromLocal sees it only once
     * a subscriber has received this result.
     */
    public Observable<CompanyData> getCompanyInfo() {
        return getApiServices().getCompanyData()
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap((GetCompanyResponse companyResponse) -> {
                    CompanyData companyData = companyResponse.getCompany();
                    getPreferManager().setCompanyData(companyData);
                    return Observable.just(companyData);
                });
    }

    /**
     * The group list is requested only after the update succeeds, and an error from either request
     * ends the stream. The emitted ClientResponse is the one from the update, with its client's
     * group name filled in.
     */
    public Observable<ClientResponse> updateClient(Client client) {
        return getApiServices()
                .updateClient(client)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(clientResponse -> getApiServices()
                        .getGroupClientList()
                        .compose(ResponseTransformer.create(getPreferManager()))
                        .flatMap(groupClientListData -> {
                            if (groupClientListData != null && groupClientListData.getGroups() != null) {
                                Client responseClient = clientResponse.getClient();
                                // The group id is matched to the client's group id ignoring case.
                                // When no group matches, the group name is left unchanged; when
                                // several match, the last match wins.
                                groupClientListData.getGroups().forEach((GroupClientData groupClientData) -> {
                                    if (groupClientData != null && groupClientData.getId()
                                            .equalsIgnoreCase(responseClient.getGroup())) {
                                        responseClient.setGroupName(groupClientData.getName());
                                    }
                                });
                            }
                            return Observable.just(clientResponse);
                        }));
    }

    /**
     * The detail request runs first, then the group list. The emitted Client is the same object
     * taken from the detail response, with its group name filled in when a group id matches
     * ignoring case.
     */
    public Observable<Client> getClientDetail(String clientId) {
        return getApiServices()
                .getClientDetail(clientId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(clientResponse -> Observable.just(clientResponse.getClient()))
                .flatMap(client -> getApiServices()
                        .getGroupClientList()
                        .compose(ResponseTransformer.create(getPreferManager()))
                        .flatMap(new Func1<GroupClientListData, Observable<Client>>() {
                            @Override
                            public Observable<Client> call(GroupClientListData groupClientListData) {
                                if (groupClientListData != null && groupClientListData.getGroups() != null) {
                                    groupClientListData.getGroups().forEach((GroupClientData groupClientData) -> {
                                        if (groupClientData != null && groupClientData.getId()
                                                .equalsIgnoreCase(client.getGroup())) {
                                            client.setGroupName(groupClientData.getName());
                                        }
                                    });
                                }
                                return Observable.just(client);
                            }
                        }));
    }

    public Vehicle getVehicleInfoFromLocal() {
        return getPreferManager().getVehicleInfo();
    }

    public boolean saveVehicleInfoToLocal(Vehicle vehicle) {
        return getPreferManager().setVehicleInfo(vehicle);
    }

    public Pricing getDefaultPricing() {
        return getPreferManager().getDefaultPricing();
    }

    public void setDefaultPricing(Pricing pricing) {
        getPreferManager().setDefaultPricing(pricing);
    }

    public String getClientCurrencyUnit() {
        return mPreferManager.getClientCurrencyUnit();
    }
}
