/*
 * Pairs the event view screen with its presenter. The view gets success callbacks for creating an
 * estimate or work order, for updating the event, and for loading estimate, work order or client
 * details.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

public interface SchedulingViewEventContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {

        void createEstimateSuccess(EstimateDetail data);

        void createWorkOrderSuccess(WorkOrderDetail data);

        void updateEventSuccess(SchedulingEvent data);

        void getDetailEstimateSuccess(EstimateDetail data);

        void getDetailWorkOrderSuccess(WorkOrderDetail data);

        void getDetailClientSuccess(Client data);

        /**
         * The single failure callback declared here, carrying a message.
         */
        void requestFail(String message);
    }
}
