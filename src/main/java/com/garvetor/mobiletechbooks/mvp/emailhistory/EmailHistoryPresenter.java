/*
 * Loads email history pages for the view. getEmailHistory shows the loading dialog only for the
 * first page and runs the model's request. On the main thread it then either hides loading and
 * hands the emails to the view, or reports the error. createDummyView returns a view whose methods
 * all do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailHistoryPresenter extends BaseIPresenter<EmailHistoryModel, EmailHistoryContract.View>
        implements EmailHistoryContract.Presenter {

    @Inject
    protected EmailHistoryPresenter(EmailHistoryModel mModel) {
        super(mModel);
    }

    @Override
    public EmailHistoryContract.View createDummyView() {
        return new EmailHistoryContract.View() {
            @Override
            public void showEmailHistory(List<EmailHistory> data) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String errorMsg) {

            }

            @Override
            public void onFail(String message) {

            }
        };
    }

    public void getEmailHistory(EmailHistoryFilter filter) {
        // Pages with a nonzero skip load without the loading dialog.
        if (filter.getSkip() == 0) {
            getView().showLoading();
        }

        addSubscription(
                getModel()
                        .getEmailHistory(filter, filter.getSkip())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    getView().hideLoading();
                                    getView().showEmailHistory(response.getData().getEmails());
                                },
                                throwable -> {
                                    // Errors that isExpiredSession recognises reach no onFail
                                    // here; every other error shows its message through onFail.
                                    if (!isExpiredSession(throwable)) {
                                        getView().onFail(getErrorMessage(throwable));
                                    }
                                })
        );
    }
}
