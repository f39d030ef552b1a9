/*
 * Drives the scheduling event screen: each action shows loading on the view, runs a
 * SchedulingViewEventModel request on the io scheduler, and delivers the result to the view on the
 * Android main thread. On success the matching view callback runs and then hideLoading; on failure
 * requestFail gets the error message unless isExpiredSession reports the error as an expired
 * session, and the stack trace is printed either way. Each subscription is passed to
 * addSubscription from BaseIPresenter. Permission checks read the stored permission type from the
 * model and decide which linked records the user may open.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingViewEventPresenter extends
        BaseIPresenter<SchedulingViewEventModel, SchedulingViewEventContract.View> implements
        SchedulingViewEventContract.Presenter {
    /**
     * Injected with the model that every request and permission lookup goes through.
     */
    @Inject
    public SchedulingViewEventPresenter(SchedulingViewEventModel schedulingViewEventModel) {
        super(schedulingViewEventModel);
    }

    /**
     * Returns a view whose every callback is empty, so any call made on it has no effect.
     */
    @Override
    public SchedulingViewEventContract.View createDummyView() {
        return new SchedulingViewEventContract.View() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String errorText) {

            }

            @Override
            public void requestFail(String msg) {

            }

            @Override
            public void updateEventSuccess(SchedulingEvent schedulingEvent) {

            }

            @Override
            public void createEstimateSuccess(EstimateDetail estimateDetail) {

            }

            @Override
            public void getDetailEstimateSuccess(EstimateDetail estimateDetail) {

            }

            @Override
            public void getDetailWorkOrderSuccess(WorkOrderDetail workOrderDetail) {

            }

            @Override
            public void getDetailClientSuccess(Client client) {

            }

            @Override
            public void createWorkOrderSuccess(WorkOrderDetail workOrderDetail) {

            }
        };
    }

    /**
     * Creates an estimate from the given detail and hands the server's copy, carrying the
     * request's client, to createEstimateSuccess.
     */
    public void createEstimate(EstimateDetail estimateDetail) {
        getView().showLoading();
        // subscribeOn makes the network call run on io wherever it sits in the chain, while
        // observeOn moves both callbacks to the main thread so they can update views.
        addSubscription(getModel().createEstimate(estimateDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetail1 -> {
                    getView().createEstimateSuccess(estimateDetail1);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();
                }));
    }

    public void createWorkOrder(WorkOrderDetail workOrderDetail) {
        getView().showLoading();
        // Called on the detail before it is sent, so the request carries whatever this
        // recalculation produces; createEstimate has no such step.
        workOrderDetail.reCalculateAmountAssignTechPackageService();
        addSubscription(getModel().createWorkOrder(workOrderDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(workOrderDetail1 -> {
                    // The model sets the request's client on the returned work order, so the
                    // client's currency is copied onto the vehicle when both are present; if
                    // either is null the order is delivered unchanged.
                    if (workOrderDetail1.getVehicle() != null &&workOrderDetail1. getClient() != null) {
                        workOrderDetail1.getVehicle().setCurrency(workOrderDetail1.getClient().getCurrency());
                    }
                    getView().createWorkOrderSuccess(workOrderDetail1);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();
                }));
    }

    /**
     * Sends the edited event and passes the server's version of it to updateEventSuccess.
     */
    public void  updateEvent(SchedulingEvent schedulingEvent) {
        getView().showLoading();
        addSubscription(getModel().updateEvent(schedulingEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(updatedEvent -> {
                    getView().updateEventSuccess(updatedEvent);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();

                }));

    }

    /**
     * Loads an estimate by id; the detail reaches getDetailEstimateSuccess only when the
     * response's success flag is true.
     */
    public void getEstimateDetail(String estimateId) {
        getView().showLoading();
        addSubscription(getModel().getEstimateDetail(estimateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetail -> {
                    getView().getDetailEstimateSuccess(estimateDetail);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();
                }));
    }

    /**
     * Loads a work order by id for getDetailWorkOrderSuccess, with the same loading and error
     * handling as the other requests.
     */
    public void getWorkOrderDetail(String workOrderId) {
        getView().showLoading();
        addSubscription(getModel().getWorkOrderDetail(workOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(workOrderDetail -> {
                    getView().getDetailWorkOrderSuccess(workOrderDetail);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();
                }));
    }

    /**
     * Goes through the model's getClientDetail override, so a failed response arrives here as an
     * error carrying the server's text.
     */
    public void getDetailClient(String clientId) {
        getView().showLoading();
        addSubscription(getModel().getClientDetail(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(client -> {
                    getView().getDetailClientSuccess(client);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        getView().requestFail(error.getMessage());
                    }
                    error.printStackTrace();
                }));
    }

    /**
     * Returns the raw permission type code, which the checks below compare against Permission
     * constants.
     */
    public int getPermission() {
        return getModel().getPermission();
    }

    /**
     * Delegates to the model's getUserId.
     */
    public String getCurrentUserId() {
        return getModel().getUserId();
    }

    /**
     * Denies client viewing for three permission types and allows every other value, including any
     * type not listed; for example, BASIC returns false and any other code returns true.
     */
    public boolean isAllowViewClient() {
        int permissionType = getModel().getPermission();

        if (permissionType == Permission.LIMITED_PERMISSION
                || permissionType == Permission.BASIC
                || permissionType == Permission.LIMITED_PERMISSION_V2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as isAllowViewClient without LIMITED_PERMISSION_V2, so a user with that type can
     * open estimates but not clients.
     */
    public boolean isAllowViewEstimate() {
        int permissionType = getModel().getPermission();

        if (permissionType == Permission.LIMITED_PERMISSION
                || permissionType == Permission.BASIC) {
            return false;
        } else {
            return true;
        }
    }
}
