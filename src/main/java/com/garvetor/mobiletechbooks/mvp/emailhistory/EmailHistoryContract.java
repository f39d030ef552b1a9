/*
 * The view shows a list of sent e-mail records or a failure message; the presenter adds no method
 * to its base.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

import java.util.List;

public interface EmailHistoryContract {
    interface View extends IView<Presenter> {

        void showEmailHistory(List<EmailHistory> data);

        void onFail(String message);
    }

    interface Presenter extends IPresenter {
    }
}
