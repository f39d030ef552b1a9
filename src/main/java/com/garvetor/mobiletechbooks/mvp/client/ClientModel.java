/*
 * Builds client-related network calls as Rx Observables, which send nothing until they are
 * subscribed. Each call goes through ResponseTransformer or ListResponseTransformer, created with
 * the PreferManager, and is then mapped to the payload the caller needs. The calls the presenter
 * uses for one client's detail, updating a client and the company info are not defined here and
 * come through BaseModel.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.client.DeleteClientRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

/**
 * Client requests: pages of the list, one client, create, update (BaseModel), delete, and the
 * matrices the rates tab shows.
 */
public class ClientModel extends BaseModel {
    /** Clients asked for per page. */
    public static final int PAGE_SIZE = 20;

    /**
     * The dependencies are passed straight to BaseModel, and the calls below reach them through
     * getApiServices and getPreferManager.
     */
    @Inject
    public ClientModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * The page of clients starting at skip. ALL sends no category, the other types their name in
     * lower case; an empty search sends none.
     */
    public Observable<List<Client>> loadClients(int skip, FilterType.ClientType clientType, String search) {
        String category = clientType == null || clientType == FilterType.ClientType.ALL
                ? null : clientType.name().toLowerCase(Locale.US);
        // skip is an item offset, not a page number: with PAGE_SIZE 20, the third page starts at
        // skip 40. A null or empty search is sent as null.
        return getApiServices().getClientList(category, skip, PAGE_SIZE, TextUtils.isEmpty(search) ? null : search)
                .compose(ResponseTransformer.create(getPreferManager()))
                .map(response -> response.getListClient());
    }

    public Observable<Client> createClient(Client client) {
        return getApiServices().createClient(client)
                .compose(ResponseTransformer.create(getPreferManager()))
                .map(response -> response.getClient());
    }

    /**
     * The id is sent wrapped in a request object, and the Observable emits whatever client the
     * response carries.
     */
    public Observable<Client> deleteClient(String clientId) {
        return getApiServices().deleteClient(new DeleteClientRequest(clientId))
                .compose(ResponseTransformer.create(getPreferManager()))
                .map(response -> response.getClient());
    }

    /**
     * The filter depends on whether the US version is running. The list transformer already yields
     * the matrix list, so no map follows.
     */
    public Observable<List<Matrix>> getPriceADentMatrixList(boolean isUSVersion) {
        return getApiServices().getMatrixList(PriceADent.buildFilterOption(isUSVersion))
                .compose(ListResponseTransformer.create(getPreferManager()));
    }

    /**
     * Emits the matrix detail directly from the transformed response.
     */
    public Observable<MatrixDetail> getMatrixDetail(String matrixId) {
        return getApiServices().getMatrixDetailById(matrixId)
                .compose(ResponseTransformer.create(getPreferManager()));
    }
}
