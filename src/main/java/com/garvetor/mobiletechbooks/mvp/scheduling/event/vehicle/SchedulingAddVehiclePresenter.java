/*
 * Runs the add-vehicle requests on the IO scheduler, delivers results on the Android main thread
 * and forwards them to the view. Each subscription is passed to addSubscription from
 * BaseIPresenter. Session-expiry errors go through isExpiredSession before any error callback.
 * createDummyView provides a view whose every method does nothing.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.model.vehicle.PaintVehicle;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingAddVehiclePresenter extends BaseIPresenter<SchedulingAddVehicleModel, SchedulingAddVehicleContract.View>
        implements SchedulingAddVehicleContract.Presenter {

    @Inject
    protected SchedulingAddVehiclePresenter(SchedulingAddVehicleModel model) {
        super(model);
    }

    /**
     * Shows loading before the request. Both callbacks carry vinCode and isHaloVinDecode back
     * unchanged.
     */
    public void decodeVin(String vinCode, boolean isHaloVinDecode) {
        getView().showLoading();
        // subscribeOn applies to the subscription wherever it sits in the chain, so the request
        // still runs on io even though observeOn comes first.
        addSubscription(
                getModel().decodeVin(vinCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result ->
                                getView().decodeVinSuccess(result, vinCode, isHaloVinDecode), error -> {
                            // When isExpiredSession reports the error as a session expiry, the
                            // view gets no decodeVinError callback.
                            if (isExpiredSession(error))
                                return;
                            getView().decodeVinError(error.getMessage(), vinCode, isHaloVinDecode);
                        })
        );
    }

    /**
     * Hides loading on both outcomes but never calls showLoading itself. Errors reach the view
     * without an isExpiredSession check.
     */
    public void checkDuplicateVinCode(String vinCode) {

        addSubscription(getModel().checkDuplicateVinCode(vinCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().hideLoading();
                    getView().checkDuplicateVinCodeSuccess(result);
                }, error -> {
                    getView().hideLoading();
                    getView().checkDuplicateVinCodeError(error);
                }));
    }

    public void getPaintVehicle(String year, String make, String model) {
        getView().showLoading();
        addSubscription(getModel().getPaintVehicle(year, make, model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paintVehicle -> {
                    getView().hideLoading();
                    getView().getPaintVehicleSuccess(paintVehicle);
                }, error -> {
                    getView().hideLoading();
                    // The boolean from isExpiredSession is not used here. In either case the view
                    // gets only hideLoading and no error callback.
                    isExpiredSession(error);
                    error.printStackTrace();
                }));
    }

    /**
     * Every callback, including showLoading, hideLoading and handleExpiredSession from IView, is a
     * no-op.
     */
    @Override
    public SchedulingAddVehicleContract.View createDummyView() {
        return new SchedulingAddVehicleContract.View() {
            @Override
            public void decodeVinSuccess(GetDataVinCode result, String vinCode, boolean isHaloVinDecode) {

            }

            @Override
            public void decodeVinError(String msg, String vinCode, boolean isHaloVinDecode) {

            }

            @Override
            public void checkDuplicateVinCodeSuccess(List<DuplicateVin> duplicateVinList) {

            }

            @Override
            public void checkDuplicateVinCodeError(Throwable e) {

            }

            @Override
            public void getPaintVehicleSuccess(PaintVehicle paintVehicle) {

            }

            @Override
            public void handleExpiredSession(String msg) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    /**
     * Returns the model's getClientCurrencyUnit value synchronously, with no subscription
     * involved.
     */
    public String getCurrency(){
        return    getModel().getClientCurrencyUnit();
    }
}
