/*
 * Declares the report screen's MVP contract: the callbacks a presenter uses to report filter
 * loading, report totals, report failures and email results back to the view.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface ReportContract {
    interface View extends IView<ReportContract.Presenter> {
        void loadReportFilterSuccess();

        void runReportSuccess(double total, double totalUnpaid, double totalOwed);

        void runReportFail(String errorMessage);

        void sendEmailSuccess();

        void sendEmailFail(String retrofitErrorMessage);

    }

    interface Presenter extends IPresenter {

    }
}
