package com.garvetor.mobiletechbooks.mvp.statement.list;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * Callbacks the presenter uses after loading the statement client list.
 */
public interface StatementsContract$View extends IView<StatementsContract$Presenter> {

    void successGetDataStatements();

    void failureGetDataStatements(String message);
}
