/*
 * Loads the legal-document categories through SettingModel and hands them to the attached view.
 * getLegalDoc runs the model's observable on the IO scheduler, delivers the list on the main
 * thread, and registers the subscription with the base presenter through addSubscription; errors
 * are only printed.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import android.content.Context;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.setting.SettingModel;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalDocPresenter extends BaseIPresenter<SettingModel, LegalDocContract.View> implements LegalDocContract.Presenter {

    @Inject
    public LegalDocPresenter(SettingModel settingModel) {
        super(settingModel);
    }

    @Override
    public LegalDocContract.View createDummyView() {
        // Every method of this view is empty, so calls made through it have no effect.
        return new LegalDocContract.View() {
            @Override
            public void showListLegalDoc(List<ResourceCategory> resourceCategoryList) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    public void getLegalDoc(Context context) {
        // A null context makes the call return early, so no request is made.
        if (context == null) return;
        addSubscription(getModel().getLegalDoc(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resourceCategoryList -> getView().showListLegalDoc(resourceCategoryList), Throwable::printStackTrace));
    }
}
