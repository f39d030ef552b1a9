/*
 * Pairs the event screen's presenter requests with the view callbacks that report their results.
 * Each create, add, update, delete or fetch request has its own success callback, and every
 * failure comes back through the single requestFail.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

/**
 * The create/edit event screen and its presenter.
 */
public interface SchedulingEventContract {

    /**
     * Requests take non-null arguments, and their results arrive later through the View's
     * callbacks.
     */
    interface Presenter extends IPresenter {
        void createEstimate(@NonNull EstimateDetail estimateDetail);

        void createWorkOrder(@NonNull WorkOrderDetail workOrderDetail);

        void addEvent(@NonNull SchedulingEvent event);

        void updateEvent(@NonNull SchedulingEvent event);

        void deleteEvent(@NonNull String eventId);

        void getEstimateDetail(@NonNull String estimateId);

        void getWorkOrderDetail(@NonNull String woId);

        void getDetailClient(@NonNull String clientId);

        /**
         * These three are answered at once through their return values, not through a callback.
         */
        boolean isStandardUser();

        boolean isAllowViewClient();

        boolean isAllowViewEstimate();
    }

    interface View extends IView<Presenter> {
        void addEventSuccess(SchedulingEvent eventDetail);

        void updateEventSuccess(SchedulingEvent eventDetail);

        void deleteEventSuccess();

        void getDetailEstimateSuccess(EstimateDetail estimateDetail);

        void getDetailWorkOrderSuccess(WorkOrderDetail workOrderDetail);

        void getDetailClientSuccess(Client client);

        void createEstimateSuccess(EstimateDetail estimateDetail);

        void createWorkOrderSuccess(WorkOrderDetail workOrderDetail);

        /**
         * The one failure path for every request above; it carries a message.
         */
        void requestFail(String message);
    }
}
