/*
 * Loads the statement clients from StatementModel, keeps them sorted in mAllClients, and answers
 * search and category queries from that cache without reloading. loadStatementClients refills the
 * cache before it reports success to the view, so getFilterAndSearchClients returns an empty list
 * until a load has finished. createDummyView supplies a view whose methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.StatementTotal;
import com.garvetor.mobiletechbooks.mvp.statement.StatementModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatementsPresenter extends BaseIPresenter<StatementModel, StatementsContract.View> implements StatementsContract.Presenter {

    /**
     * The same list object is cleared and refilled on every load. Lists returned by
     * getFilterAndSearchClients are new copies, so they do not change when the cache changes.
     */
    private List<StatementClient> mAllClients = new ArrayList<>();

    @Inject
    public StatementsPresenter(StatementModel statementModel) {
        super(statementModel);
    }

    public void loadStatementClients() {
        // observeOn comes before doOnNext, so the cache is refilled and sorted on the main thread
        // before successGetDataStatements runs for the same emission.
        addSubscription(getModel().geClientListStatement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(statementClients -> {
                    if (this.mAllClients != null) {
                        this.mAllClients.clear();
                    } else {
                        this.mAllClients = new ArrayList<>();
                    }
                    this.mAllClients.addAll(statementClients);
                    sortByClientName();
                })
                .subscribe(result -> getView().successGetDataStatements(),
                        error -> {
                            // When isExpiredSession returns true, no failure message goes to the
                            // view.
                            if (!isExpiredSession(error))
                                getView().failureGetDataStatements(getErrorMessage(error));
                        }));
    }

    /**
     * Runs in two steps: first a case-insensitive substring match on the name, then a category
     * filter by tab index (1 for Retail, 2 for Wholesale, any other value for all).
     * showPositiveOnly then keeps only clients with at least one total above zero. For example,
     * with "ab", tab 1 and showPositiveOnly, a Retail client "Abbot" with totals 0 and 5 is kept
     * because 5 > 0.
     */
    public List<StatementClient> getFilterAndSearchClients(int tabCategory, String searchTerm, boolean showPositiveOnly) {
        if (mAllClients != null && !mAllClients.isEmpty()) {
            Locale locale = Locale.getDefault();
            List<StatementClient> searched = new ArrayList<>();
            //search
            if (searchTerm != null && searchTerm.trim().length() > 0) {
                for (StatementClient statementClient : mAllClients) {
                    // Both sides are lowercased with the default locale. Clients with a null name
                    // never match a search term, but they pass when there is no term.
                    if (statementClient.getName() != null && statementClient.getName().toLowerCase(locale).contains(searchTerm.toLowerCase(locale))) {
                        searched.add(statementClient);
                    }
                }
            } else {// no search term, ADD ALL
                searched.addAll(mAllClients);
            }
            //filter by category
            List<StatementClient> filtered = new ArrayList<>();
            switch (tabCategory) {
                default://all
                    for (StatementClient statementClient : searched) {
                        if (showPositiveOnly) {
                            // The break adds a client once, even when several of its totals are
                            // positive.
                            for (StatementTotal statementTotal : statementClient.getTotal()) {
                                if (statementTotal.getAmount() > 0) {
                                    filtered.add(statementClient);
                                    break;
                                }
                            }
                        } else {
                            filtered.add(statementClient);
                        }
                    }
                    break;
                case 1://retail
                    for (StatementClient statementClient : searched) {
                        // Category comparison ignores case, so "retail" and "RETAIL" both count as
                        // Retail.
                        if (statementClient.getCategory().equalsIgnoreCase("Retail")) {
                            if (showPositiveOnly) {
                                for (StatementTotal statementTotal : statementClient.getTotal()) {
                                    if (statementTotal.getAmount() > 0) {
                                        filtered.add(statementClient);
                                        break;
                                    }
                                }
                            } else {
                                filtered.add(statementClient);
                            }
                        }
                    }
                    break;
                case 2://wholesale
                    for (StatementClient statementClient : searched) {
                        if (statementClient.getCategory().equalsIgnoreCase("Wholesale")) {
                            if (showPositiveOnly) {
                                for (StatementTotal statementTotal : statementClient.getTotal()) {
                                    if (statementTotal.getAmount() > 0) {
                                        filtered.add(statementClient);
                                        break;
                                    }
                                }
                            } else {
                                filtered.add(statementClient);
                            }
                        }
                    }
                    break;

            }
            return filtered;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Sorts the cache in place, so the order of later search results follows this order.
     */
    private void sortByClientName() {
        Collections.sort(mAllClients, new ClientComparator());
    }

    private class ClientComparator implements Comparator<StatementClient> {

        @Override
        public int compare(StatementClient client1, StatementClient client2) {
            String char1 = client1.getName().substring(0, 1);
            String char2 = client2.getName().substring(0, 1);
            if (char1.equalsIgnoreCase(char2)) {
                return client1.getName().compareTo(client2.getName());
            }
            return char1.compareToIgnoreCase(char2);
        }
    }

    @Override
    public StatementsContract.View createDummyView() {
        return new StatementsContract.View() {
            @Override
            public void successGetDataStatements() {

            }

            @Override
            public void failureGetDataStatements(String message) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void hideLoading() {

            }
        };
    }
}
