/*
 * Declares the statement detail screen's view callbacks: success and failure pairs for getting,
 * creating and deleting statements, client detail, sending email and updating the client. It also
 * has hooks for the footer and the loading state. The presenter adds nothing to IPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.Statement;

/**
 * Contract between the statement detail screen and its presenter.
 */
public interface StatementsDetailContract {
    interface Presenter extends IPresenter
    {
    }

    interface View extends IView<Presenter>
    {
        void successGetStatements();
        void failureGetStatements(String error);

        void successCreateStatements();
        void failureCreateStatements(String error);

        /**
         * The position is the only data returned on success, so it tells the view which statement
         * row was deleted.
         */
        void successDeleteStatements(int position);
        void failureDeleteStatements(String error);

        void successGetClientDetail(Client client, int position);
        void failureGetClientDetail(String error);

        void getSuccessSendEmail();
        void getFailSendEmail(String msg);

        /**
         * On success this hands back the email request, statement and language code, so the view
         * does not need to hold them across the call.
         */
        void getSuccessUpdateClient(SendEmailRequest sendEmailRequest,Statement statement, String langCode);
        void getFailUpdateClient(String msg);

        void notifyFooter();

        void showLoading();

        void hideLoading();
    }
}
