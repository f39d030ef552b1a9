/*
 * Drives the picker views. Each request first calls showLoading, then subscribes to the model's
 * observable on the io scheduler and delivers results on the main thread. It registers the
 * subscription with addSubscription. Success hides loading and passes the list to the view. On an
 * error, loading is hidden only when isExpiredSession returns false. createDummyView gives a view
 * whose callbacks do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickerDialogPresenter extends BaseIPresenter<PickerDialogModel, PickerDialogContract.View>
        implements PickerDialogContract.Presenter {

    public PickerDialogPresenter(PickerDialogModel model) {
        super(model);
    }

    @Override
    public void getGroupClient() {
        getView().showLoading();
        // In RxJava 1, subscribeOn applies to the whole chain wherever it is placed, so the
        // request runs on io and both lambdas run on the main thread.
        addSubscription(getModel().getGroupClient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(groups -> {
                    getView().hideLoading();
                    getView().onGetGroupClientSuccess(groups);
                }, e -> {
                    // An error for which isExpiredSession returns true skips hideLoading here.
                    if (!isExpiredSession(e)) {
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void getMatrixListByCountry(String tag) {
        getView().showLoading();
        addSubscription(getModel().getMatrixListByCountry(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(matrices -> {
                    getView().hideLoading();
                    getView().onGetMatrixListByCountrySuccess(matrices);
                }, e -> {
                    if (!isExpiredSession(e)) {
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public PickerDialogContract.View createDummyView() {
        return new PickerDialogContract.View() {
            @Override
            public void onGetGroupClientSuccess(List<GroupClientData> data) {
            }

            @Override
            public void onGetMatrixListByCountrySuccess(List<Matrix> data) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }
}
