package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceModel;

import java.util.List;

public interface SchedulingServicesContract$View extends IView<SchedulingServicesContract$Presenter> {
    /**
     * Hands over the list the screen shows and edits in place.
     */
    void initListServiceDone(List<SchedulingServiceModel> tempList);
}
