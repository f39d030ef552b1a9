/*
 * Runs the two InfoDetailModel VIN requests on the io scheduler and delivers their results to the
 * view on the Android main thread, registering each subscription with addSubscription. Decode
 * errors are dropped when isExpiredSession claims them. The duplicate check hides loading before
 * both its success and its error callback. createDummyView returns a view whose callbacks all do
 * nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.DuplicateVin;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Decodes a VIN and checks it for duplicates; requests run on io and report on the main thread.
 */
public class InfoDetailPresenter extends BaseIPresenter<InfoDetailModel, InfoDetailContract.View>
        implements InfoDetailContract.Presenter {

    @Inject
    public InfoDetailPresenter(InfoDetailModel model) {
        super(model);
    }

    /**
     * The VIN and the flag are captured by the lambdas and handed back unchanged, so the view can
     * match the result to its request.
     */
    public void decodeVin(String vinCode, boolean isFromVinCode) {
        addSubscription(getModel().decodeVin(vinCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getView().decodeVinSuccess(result, vinCode, isFromVinCode), error -> {
                    // An error that isExpiredSession reports as an expired session ends here, and
                    // decodeVinError is not called.
                    if (isExpiredSession(error))
                        return;
                    getView().decodeVinError(error.getMessage(), vinCode, isFromVinCode);
                }));
    }

    /**
     * Ends the loading the decode started, whatever the outcome.
     */
    public void checkDuplicateVinCode(String vinCode) {
        addSubscription(getModel().checkDuplicateVinCode(vinCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Loading is hidden before the result is delivered, on the success path and
                    // the error path alike.
                    getView().hideLoading();
                    getView().checkDuplicateVinCodeSuccess(result);
                }, error -> {
                    getView().hideLoading();
                    getView().checkDuplicateVinCodeError(error);
                }));
    }

    /**
     * Implements every callback empty, including hideLoading and handleExpiredSession.
     */
    @Override
    public InfoDetailContract.View createDummyView() {
        return new InfoDetailContract.View() {
            @Override
            public void decodeVinSuccess(GetDataVinCode getDataVinCode, String vinCode, boolean isFromVinCode) {
            }

            @Override
            public void decodeVinError(String error, String vinCode, boolean isFromVinCode) {
            }

            @Override
            public void checkDuplicateVinCodeSuccess(List<DuplicateVin> data) {
            }

            @Override
            public void checkDuplicateVinCodeError(Throwable throwable) {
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
