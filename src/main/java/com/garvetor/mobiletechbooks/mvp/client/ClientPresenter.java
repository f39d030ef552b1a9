/*
 * Turns client-screen actions into ClientModel calls and reports the results to
 * ClientContract.View. Each action shows loading, subscribes through on so the request runs on the
 * io scheduler and delivers on the main thread, and registers the subscription with
 * addSubscription. On success it hides loading before calling the matching view method, and errors
 * go to fail. The matrix lookups instead fill fields that the rates tab reads later, so their
 * getters return old or empty values until a response arrives.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives the client list and the client record: paging, one client, create, update, delete, and
 * the price-a-dent and hail matrices that the rates tab shows.
 */
public class ClientPresenter extends BaseIPresenter<ClientModel, ClientContract.View> implements ClientContract.Presenter {
    private List<Matrix> mPriceADentMatrixList = new ArrayList<>();
    /**
     * Null until getHailPricingDetailById succeeds. Each later success overwrites it, so when
     * requests overlap, the last response to arrive wins.
     */
    private MatrixDetail mHailMatrixDetail;

    @Inject
    public ClientPresenter(ClientModel model) {
        super(model);
    }

    @Override
    public ClientContract.View createDummyView() {
        return new ClientContract.View() {
            @Override
            public void loadClientsSuccess(List<Client> clients, boolean isLoadMore) {
            }

            @Override
            public void getClientDetailSuccess(Client client) {
            }

            @Override
            public void createClientSuccess(Client client) {
            }

            @Override
            public void updateClientSuccess(Client client) {
            }

            @Override
            public void deleteClientSuccess() {
            }

            @Override
            public void updateCompanyDataDone() {
            }

            @Override
            public void failureToHandleClient(String message) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    /** Refreshes the locally stored company (package service, pricing) for the list. */
    public void start() {
        // No loading indicator and no view call: the emitted company is ignored, and errors are
        // only checked for an expired session.
        addSubscription(on(getModel().getCompanyInfo()).subscribe(company -> {
        }, this::isExpiredSession));
    }

    /**
     * Loads the page of clients starting at skip; skip 0 is a fresh list, anything else a page
     * appended to it.
     */
    public void loadClients(int skip, FilterType.ClientType clientType, String search) {
        getView().showLoading();
        addSubscription(on(getModel().loadClients(skip, clientType, search)).subscribe(clients -> {
            getView().hideLoading();
            // Example: skip 0 passes isLoadMore false, so the view replaces its list; skip 20
            // passes true, so the page is appended.
            getView().loadClientsSuccess(clients, skip > 0);
        }, this::fail));
    }

    public void getClientDetail(String clientId) {
        getView().showLoading();
        addSubscription(on(getModel().getClientDetail(clientId)).subscribe(client -> {
            getView().hideLoading();
            getView().getClientDetailSuccess(client);
        }, this::fail));
    }

    /** Fetches the company so that a new client starts from its current pricing. */
    public void updateCompanyData() {
        getView().showLoading();
        // Same request as start, but with loading shown and the view told when it finishes, so the
        // caller can wait for it before building a new client.
        addSubscription(on(getModel().getCompanyInfo()).subscribe(company -> {
            getView().hideLoading();
            getView().updateCompanyDataDone();
        }, this::fail));
    }

    /**
     * Reads without any request; nothing here fetches first.
     */
    public CompanyData getCompanyFromLocal() {
        return getModel().getCompanyFromLocal();
    }

    public void createClient(Client client) {
        getView().showLoading();
        addSubscription(on(getModel().createClient(client)).subscribe(created -> {
            getView().hideLoading();
            getView().createClientSuccess(created);
        }, this::fail));
    }

    public void updateClient(Client client) {
        getView().showLoading();
        // Unlike create and delete, the model's update emits the whole response, so the client is
        // taken out of it here.
        addSubscription(on(getModel().updateClient(client)).subscribe(response -> {
            getView().hideLoading();
            getView().updateClientSuccess(response.getClient());
        }, this::fail));
    }

    public void deleteClient(String clientId) {
        getView().showLoading();
        // The deleted client emitted by the model is not used.
        addSubscription(on(getModel().deleteClient(clientId)).subscribe(deleted -> {
            getView().hideLoading();
            getView().deleteClientSuccess();
        }, this::fail));
    }

    /** Keeps the company's price-a-dent matrices for the rates tab. */
    public void getPriceADentMarixsFromServer() {
        // No loading indicator or view callback. Failures other than an expired session are
        // dropped, and the previous list is kept.
        addSubscription(on(getModel().getPriceADentMatrixList(CommonUtil.isUSVersion(getContext())))
                .subscribe(matrices -> mPriceADentMatrixList = matrices != null ? matrices : new ArrayList<>(),
                        this::isExpiredSession));
    }

    @NonNull
    public List<Matrix> getPriceADentMatrixList() {
        // Returns the field itself, not a copy; a response replaces the field rather than changing
        // the list in place.
        return mPriceADentMatrixList;
    }

    /** The price-a-dent matrices as the rates dialog offers them. */
    public List<ISelectionItemProperties> getPriceADentSelectionList() {
        // Builds a new list on each call, one SelectionItem per matrix with the same id and name,
        // in the same order; the list is empty until the matrices have loaded.
        List<ISelectionItemProperties> items = new ArrayList<>();
        for (Matrix matrix : mPriceADentMatrixList) {
            ISelectionItemProperties item = new SelectionItem();
            item.setId(matrix.getId());
            item.setName(matrix.getName());
            items.add(item);
        }
        return items;
    }

    /** Keeps the hail matrix the client (or the company) prices hail with. */
    public void getHailPricingDetailById(String matrixId) {
        // Loading is not shown, and failures other than an expired session leave the previous
        // detail in place.
        addSubscription(on(getModel().getMatrixDetail(matrixId))
                .subscribe(detail -> mHailMatrixDetail = detail, this::isExpiredSession));
    }

    public MatrixDetail getHailMatrixDetail() {
        return mHailMatrixDetail;
    }

    /**
     * After the hail rates are saved: outside the UK version row 0 holds the chosen default
     * matrix, whose detail is fetched so that the tab shows it.
     */
    public void updateHailMatrix(@NonNull Context context, List<IRateDataProperties> hailRates) {
        // Nothing is fetched for a null or empty list or in the UK version, and row 0's id must
        // also be non-empty.
        if (hailRates == null || hailRates.isEmpty() || CommonUtil.isUKVersion(context)) return;
        String matrixId = hailRates.get(0).getId();
        if (!TextUtils.isEmpty(matrixId)) {
            getHailPricingDetailById(matrixId);
        }
    }

    /**
     * Threading used by every request here: the work subscribes on io and delivers on the main
     * thread, so the view is only called from the UI thread.
     */
    private <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When isExpiredSession returns true, nothing more is done here; only other errors hide
     * loading and report the error message to the view.
     */
    private void fail(Throwable throwable) {
        if (!isExpiredSession(throwable)) {
            getView().hideLoading();
            getView().failureToHandleClient(getErrorMessage(throwable));
        }
    }
}
