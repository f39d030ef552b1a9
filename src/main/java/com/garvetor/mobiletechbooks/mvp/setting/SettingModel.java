/*
 * Supplies the settings screens with data from three sources: server calls through ApiServices
 * wrapped as rx Observables, session values written to PreferManager, and a legal document list
 * read from a bundled JSON asset. Most server methods check the response's success flag inside
 * flatMap and throw a RuntimeException that carries getErr(); RxJava delivers this to the
 * subscriber as onError. addSubcontractor instead passes its response through ResponseTransformer.
 * Nothing runs until an Observable is subscribed.
 */
package com.garvetor.mobiletechbooks.mvp.setting;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.ActiveSubcontractorRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.AddSubcontractorRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.ChangeCompanyRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.ChangeCompanyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.SubcontractorResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.ResourceSetting;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SettingModel extends BaseModel {

    @Inject
    public SettingModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Emits true only on success and never emits false; a failed call ends in onError with the
     * server's message.
     */
    public Observable<Boolean> activeSubcontractor(@NonNull String subActiveID, boolean isActive) {
        ActiveSubcontractorRequest request = new ActiveSubcontractorRequest(subActiveID, isActive);
        return getApiServices()
                .activeSubcontractor(request)
                .flatMap(objectBaseResponse -> {
                    if (!objectBaseResponse.success) {
                        throw new RuntimeException(objectBaseResponse.getErr());
                    }
                    return Observable.just(true);
                });
    }

    /**
     * These setters write straight to PreferManager and do no network work.
     */
    public void setSubActive(boolean subActive) {
        getPreferManager().setSubActive(subActive);
    }

    public void setCompanyData(CompanyData companyData) {
        getPreferManager().setCompanyData(companyData);

    }

    public void setPermission(int permission) {
        getPreferManager().setPermission(permission);
    }

    public void setToken(String token) {
        getPreferManager().setToken(token);
    }

    /**
     * Emits the whole response on success so callers can read its contents; changeBackCompany
     * follows the same pattern without a request body.
     */
    public Observable<ChangeCompanyResponse> changeCompany(@NonNull String companyID) {
        ChangeCompanyRequest request = new ChangeCompanyRequest(companyID);
        return getApiServices()
                .changeCompany(request)
                .flatMap(switchOverResponse -> {
                    if (!switchOverResponse.success) {
                        throw new RuntimeException(switchOverResponse.getErr());
                    }
                    return Observable.just(switchOverResponse);
                });
    }

    public Observable<ChangeCompanyResponse> changeBackCompany() {
        return getApiServices()
                .changeBackCompany()
                .flatMap(switchOverResponse -> {
                    if (!switchOverResponse.success) {
                        throw new RuntimeException(switchOverResponse.getErr());
                    }
                    return Observable.just(switchOverResponse);
                });
    }

    /**
     * Emits only the user object from the response.
     */
    public Observable<SettingSubcontractees> addSubcontractor(@NonNull String email) {
        AddSubcontractorRequest request = new AddSubcontractorRequest(email);
        return getApiServices()
                .addSubcontractor(request)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(addSubcontractorResponse -> Observable.just(addSubcontractorResponse.getUser()));
    }

    public CompanyData getOriginCompanyData() {
        return getPreferManager().getOriginCompanyData();
    }

    public Observable<SubcontractorResponse> getSubContracts() {
        return getApiServices()
                .getSubContracts()
                .flatMap(objectBaseResponse -> {
                    if (!objectBaseResponse.success) {
                        throw new RuntimeException(objectBaseResponse.getErr());
                    }
                    return Observable.just(objectBaseResponse);
                });
    }

    @SuppressLint("CheckResult")
    public Observable<List<ResourceCategory>> getLegalDoc(@NonNull Context context) {
        // fromCallable puts off the asset read until subscription and turns an IOException from
        // open or readLine into onError. The work runs on the subscribing thread unless
        // subscribeOn is applied.
        return Observable.fromCallable(() -> {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream inputStream = context.getAssets().open("resource/data_resource.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            // Lines are joined without separators, which JSON parsing allows because line breaks
            // there are only whitespace.
            while ((line = bufferedReader.readLine()) != null)
                stringBuilder.append(line);
            bufferedReader.close();
            inputStream.close();
            List<ResourceCategory> listLegalDoc = new ArrayList<>();
            // An empty asset yields an empty list without calling Gson.
            if (stringBuilder.length() > 0) {
                List<ResourceCategory> resourceCategories = getListResource(stringBuilder.toString());
                for (ResourceCategory category : resourceCategories) {
                    List<ResourceSetting> listLegalDocSetting = category.getResourceSettings();
                    for (ResourceSetting legalDoc : listLegalDocSetting) {
                        // Keeps only settings whose type equals LEGAL_DOC's value and turns each
                        // one into a new ResourceCategory with its title, url and type. The
                        // categories themselves are dropped, so matches from several categories
                        // end up in one flat list.
                        if (legalDoc.getType() == ResourceCategory.Type.LEGAL_DOC.getValue()) {
                            ResourceCategory resourceCategory = new ResourceCategory(legalDoc.getTitle(), legalDoc.getUrl());
                            resourceCategory.setType(legalDoc.getType());
                            listLegalDoc.add(resourceCategory);
                        }
                    }
                }
            }
            return listLegalDoc;
        });
    }

    /**
     * Saves the response body to the cache and emits a null path as an empty string, so callers
     * should check for empty rather than null.
     */
    public Observable<String> downloadResourceFile(@NonNull Context context, @NonNull String fileUrl, String langCode) {
        return getApiServices()
                .downloadResourceFile(fileUrl, langCode)
                .flatMap(responseBody -> {
                    String filePath = RetrofitUtils.savePDFFileToCache(context, responseBody);
                    return Observable.just(filePath == null ? "" : filePath);
                });
    }

    /**
     * Malformed JSON is logged and an empty list is returned instead of an error.
     */
    private List<ResourceCategory> getListResource(String jsonString) {
        List<ResourceCategory> list = new ArrayList<>();
        try {
            Type collectionType = new TypeToken<List<ResourceCategory>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, collectionType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }


}
