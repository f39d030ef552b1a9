/*
 * Pairs the event services picker with its presenter. The view receives the SchedulingServiceModel
 * list; no fail callback is declared.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceModel;

import java.util.List;

public interface SchedulingServicesContract {
    interface View extends IView<Presenter> {
        void initListServiceDone(List<SchedulingServiceModel> tempList);
    }

    interface Presenter extends IPresenter {
    }
}
