package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.base.IView;

import java.util.List;

public interface EmailHistoryContract$View extends IView<EmailHistoryContract$Presenter> {

    /**
     * Receives one page of results, which may be empty, for the page that was requested.
     */
    void showEmailHistory(List<EmailHistory> data);
}
