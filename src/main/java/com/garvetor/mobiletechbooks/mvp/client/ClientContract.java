package com.garvetor.mobiletechbooks.mvp.client;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.List;

/**
 * Client list and client record screens and their presenter.
 */
public interface ClientContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        /** A page of clients; isLoadMore tells an appended page from a fresh list. */
        void loadClientsSuccess(List<Client> clients, boolean isLoadMore);

        void getClientDetailSuccess(Client client);

        void createClientSuccess(Client client);

        void updateClientSuccess(Client client);

        void deleteClientSuccess();

        /** The company data is fresh in local storage. */
        void updateCompanyDataDone();

        void failureToHandleClient(String message);
    }
}
