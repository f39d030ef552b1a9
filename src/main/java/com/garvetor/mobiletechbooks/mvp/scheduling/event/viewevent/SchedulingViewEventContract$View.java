package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

/**
 * Callbacks from the presenter. Each success method receives the server result, and requestFail
 * receives a message that the view shows as is.
 */
public interface SchedulingViewEventContract$View extends IView<SchedulingViewEventContract$Presenter> {

    void createEstimateSuccess(EstimateDetail data);

    void createWorkOrderSuccess(WorkOrderDetail data);

    void updateEventSuccess(SchedulingEvent data);

    void getDetailEstimateSuccess(EstimateDetail data);

    void getDetailWorkOrderSuccess(WorkOrderDetail data);

    void getDetailClientSuccess(Client data);

    void requestFail(String message);
}
