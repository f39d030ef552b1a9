/*
 * Backs the scheduling event screen by running create, read, update and delete calls for events,
 * estimates, work orders and clients through the injected model and reporting each result to the
 * view. Every request method follows one pattern: show loading, subscribe to the model's
 * observable on the io scheduler, deliver on the Android main thread, then call the matching
 * success callback followed by hideLoading. Failures go through isExpiredSession first and reach
 * requestFail only when that check returns false. Permission checks read one integer from the
 * model. The make/model map is loaded once into the model and later read back from there.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingEventPresenter extends BaseIPresenter<SchedulingEventModel, SchedulingEventContract.View> implements SchedulingEventContract.Presenter {

    /**
     * The model arrives through injection and is passed to the base presenter, which exposes it
     * through getModel.
     */
    @Inject
    public SchedulingEventPresenter(SchedulingEventModel model) {
        super(model);
    }

    /**
     * Returns a view whose callbacks all do nothing, so the base presenter has something to hand
     * out from getView in place of a real view.
     */
    @Override
    public SchedulingEventContract.View createDummyView() {
        return new SchedulingEventContract.View() {
            @Override
            public void addEventSuccess(SchedulingEvent eventDetail) {

            }

            @Override
            public void getDetailEstimateSuccess(EstimateDetail orderDetail) {

            }

            @Override
            public void getDetailWorkOrderSuccess(WorkOrderDetail orderDetail) {

            }

            @Override
            public void getDetailClientSuccess(Client client) {

            }

            @Override
            public void updateEventSuccess(SchedulingEvent eventDetail) {

            }

            @Override
            public void deleteEventSuccess() {

            }

            @Override
            public void createEstimateSuccess(EstimateDetail estimateDetail) {

            }

            @Override
            public void createWorkOrderSuccess(WorkOrderDetail workOrderDetail) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void requestFail(String message) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    @Override
    public void createEstimate(@NonNull EstimateDetail estimateDetail) {
        getView().showLoading();
        // The subscription goes to addSubscription from the base presenter; subscribeOn puts the
        // network work on Schedulers.io, and observeOn makes both lambdas run on the main thread
        // where view calls are made.
        addSubscription(getModel()
                .createEstimate(estimateDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().createEstimateSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    // When isExpiredSession returns true, requestFail is skipped; otherwise the
                    // text from getErrorMessage is shown to the user.
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void createWorkOrder(@NonNull WorkOrderDetail workOrderDetail) {
        // The amounts on the passed detail are recalculated in place before it is sent, so the
        // server receives the updated totals.
        getView().showLoading();
        // Re-calculate amount when assign tech or add package, service.
        workOrderDetail.reCalculateAmountAssignTechPackageService();
        addSubscription(getModel()
                .createWorkOrder(workOrderDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Both the vehicle and the client must be present; a response with either one
                    // missing is passed to the view without a currency copied onto the vehicle.
                    if (response.getVehicle() != null && response.getClient() != null){
                        // Cache currency value to Vehicle information.
                        response.getVehicle().setCurrency(response.getClient().getCurrency());
                    }
                    getView().createWorkOrderSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void addEvent(@NonNull SchedulingEvent event) {
        getView().showLoading();
        addSubscription(getModel()
                .addEvent(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().addEventSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void updateEvent(@NonNull SchedulingEvent event) {
        getView().showLoading();
        addSubscription(getModel()
                .updateEvent(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().updateEventSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * The view's success callback receives no data, because only the id is sent and the response
     * content is ignored.
     */
    @Override
    public void deleteEvent(@NonNull String eventId) {
        getView().showLoading();
        addSubscription(getModel()
                .deleteEvent(eventId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().deleteEventSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void getEstimateDetail(@NonNull String estimateId) {
        getView().showLoading();
        addSubscription(getModel()
                .getEstimateDetail(estimateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().getDetailEstimateSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void getWorkOrderDetail(@NonNull String woId) {
        getView().showLoading();
        addSubscription(getModel()
                .getWorkOrderDetail(woId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().getDetailWorkOrderSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * Calls the model's getClientDetail and reports the result through getDetailClientSuccess.
     */
    @Override
    public void getDetailClient(@NonNull String clientId) {
        getView().showLoading();
        addSubscription(getModel()
                .getClientDetail(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().getDetailClientSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public boolean isStandardUser() {
        // True only for an exact match with Permission.STANDARD; every other permission value
        // returns false.
        return getModel().getPermission() == Permission.STANDARD;
    }

    @Override
    public boolean isAllowViewClient() {
        int permission = getModel().getPermission();
        // Blocks three permission levels. For example, LIMITED_PERMISSION_V2 returns false here
        // but true from isAllowViewEstimate, which blocks only LIMITED_PERMISSION and BASIC.
        return permission != Permission.LIMITED_PERMISSION && permission != Permission.BASIC && permission != Permission.LIMITED_PERMISSION_V2;
    }

    @Override
    public boolean isAllowViewEstimate() {
        int permission = getModel().getPermission();
        return permission != Permission.LIMITED_PERMISSION && permission != Permission.BASIC;
    }

    /**
     * Saving map data make/model Load in in to local storing.
     */
    public void initMakeModelLocal() {
        // Without a context the local load cannot run, so the method returns without loading
        // anything and the stored map is left unchanged.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The loaded map is stored in the model on the main thread; a failure is only printed, so
        // the map keeps its previous value.
        addSubscription(getModel().getMakeModelLocal(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> getModel().setMapMakeModel(response)
                        , throwable -> throwable.printStackTrace()));
    }

    /**
     * Get saved map data make/model
     *
     * @return Maps
     */
    public Map<String, Map<String, String>> getMakeModelLocal() {
        // Returns what the model holds, which is the map stored by initMakeModelLocal once that
        // load has finished.
        return getModel().getMapMakeModel();
    }

}
