package com.garvetor.mobiletechbooks.mvp.statement.list;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Contract between the statement list screen and its presenter.
 */
public interface StatementsContract {
    /**
     * Statement list presenter contract. It adds nothing beyond IPresenter.
     */
    interface Presenter extends IPresenter {
    }

    /**
     * Callbacks the presenter uses after loading the statement client list.
     */
    interface View extends IView<Presenter> {

        void successGetDataStatements();

        void failureGetDataStatements(String message);
    }
}
