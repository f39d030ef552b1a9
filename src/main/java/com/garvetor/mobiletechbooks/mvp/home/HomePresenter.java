/*
 * Serves the home screen from UserModel. Each remote call is subscribed on the io scheduler,
 * observed on the Android main thread, and registered through addSubscription. Errors on every
 * call go to isExpiredSession. The token upload and company-info calls ignore their successes,
 * while getSubscription forwards the first subscription's trial end to the view if one is
 * attached. createDummyView supplies a view whose methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.FCMTokenRequest;
import com.garvetor.mobiletechbooks.model.rules.WORules;
import com.garvetor.mobiletechbooks.mvp.login.UserModel;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BaseIPresenter<UserModel, HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter(UserModel model) {
        super(model);
    }

    /**
     * Returns null when the model has no company rules; callers receive that null as is.
     */
    public WORules getWORules() {
        if (getModel().getCompanyRules() != null) {
            return getModel().getCompanyRules().getWoRules();
        }
        return null;
    }

    public boolean updatedUpdateFcmTokenStatus() {
        return getModel().updatedUpdateFcmTokenStatus();
    }

    /**
     * Builds the request from the model's user id and the given token; a successful response is
     * discarded.
     */
    public void updateFCMTokenToServer(String token) {

        addSubscription(getModel()
                .updateFCMTokenToServer(new FCMTokenRequest(getModel().getUserId(), token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {

                }, throwable -> {
                    isExpiredSession(throwable);
                }));
    }

    /**
     * Reads the trial end of the first entry in the response's subscription list and forwards it
     * only while getView() returns a view.
     */
    public void getSubscription() {
        addSubscription(getModel()
                .getSubscription()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (getView() != null) {
                        getView().getSubscriptionSuccess(response.getData().getSubscriptions().getData().get(0).getTrialEnd());
                    }
                }, throwable -> isExpiredSession(throwable)));
    }

    /**
     * Only an error is acted on; the returned company is discarded here.
     */
    public void start() {
        addSubscription(getModel()
                .getCompanyInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(company -> {

                }, throwable -> isExpiredSession(throwable)));
    }

    @Override
    public HomeContract.View createDummyView() {
        return new HomeContract.View() {
            @Override
            public void getSubscriptionSuccess(int trialEnd) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

        };

    }

}
