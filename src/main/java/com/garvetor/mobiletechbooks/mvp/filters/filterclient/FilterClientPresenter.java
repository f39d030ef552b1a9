/*
 * Supplies client filter rows a page at a time, with each page's selection taken from the saved
 * client ids. loadClients resets the counters and requests skip 0; loadMoreClients picks the
 * source, marks each client against the saved ids, adds the page to the total and selected
 * counters, and hands the page to the view on the main thread. A null saved list selects every
 * client, and errors go to isExpiredSession.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterclient;

import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Client filter rows, a page at a time from the server (the report screen: the clients kept on
 * the device). With no saved client filter every client is selected; otherwise the saved ids.
 */
public class FilterClientPresenter extends FilterPresenter<Client> {
    /**
     * Category for server loads, changed by the fragment's tabs; the report source ignores it.
     */
    private FilterType.ClientType mCategory = FilterType.ClientType.ALL;

    @Inject
    public FilterClientPresenter(FilterModel model) {
        super(model);
    }

    @Override
    public FilterContract.View<Client> createDummyView() {
        return new FilterContract.View<Client>() {
            @Override
            public void loadDataDone(List<Client> listData) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    public void setCategory(FilterType.ClientType category) {
        mCategory = category;
    }

    /**
     * First page of clients of the current category matching search.
     */
    public void loadClients(MenuItem.MenuType menuType, String search) {
        // The counters are zeroed first because loadMoreClients only adds to them.
        setTotalItem(0);
        setDynamicNumberItem(0);
        loadMoreClients(menuType, search, 0);
    }

    /**
     * The page starting at skip; its rows are added to the counters.
     */
    public void loadMoreClients(MenuItem.MenuType menuType, String search, int skip) {
        Observable<List<Client>> source = menuType == MenuItem.MenuType.REPORTS
                ? Observable.fromCallable(() -> skip == 0 ? localReportClients() : new ArrayList<>())
                : getModel().loadClients(skip, mCategory, search);
        List<String> saved = menuType == MenuItem.MenuType.REPORTS ? getModel().getReportClient() : getModel().getFilterClient();
        // Loading is shown only for the first page, not while more rows are fetched.
        if (skip == 0) getView().showLoading();
        addSubscription(source
                .map(clients -> {
                    int selected = 0;
                    for (Client client : clients) {
                        // With saved ids ["a"] and a page holding clients a and b, only a is
                        // selected and selected ends at 1; with saved null both would be.
                        client.setSelected(saved == null || saved.contains(client.get_id()));
                        if (client.isSelected()) selected++;
                    }
                    setTotalItem(getTotalItem() + clients.size());
                    setDynamicNumberItem(mDynamicNumberItem + selected);
                    return clients;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(clients -> {
                    getView().hideLoading();
                    getView().loadDataDone(clients);
                }, e -> isExpiredSession(e)));
    }

    private List<Client> localReportClients() {
        List<Client> clients = getModel().getReportClientLocal();
        // A null local list becomes empty so the selection loop has something to iterate.
        return clients == null ? new ArrayList<>() : clients;
    }
}
