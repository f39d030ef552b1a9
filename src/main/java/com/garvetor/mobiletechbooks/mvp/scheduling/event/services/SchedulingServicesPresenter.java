/*
 * Builds the list of selectable services for the view from a context and the previously chosen
 * names, handing the list back through initListServiceDone. createDummyView returns a view whose
 * three methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceModel;

import java.util.List;

import javax.inject.Inject;

public class SchedulingServicesPresenter extends BaseIPresenter<SchedulingServicesModel, SchedulingServicesContract.View> implements SchedulingServicesContract.Presenter {

    @Inject
    public SchedulingServicesPresenter(SchedulingServicesModel iModel) {
        super(iModel);
    }

    @Override
    public SchedulingServicesContract.View createDummyView() {
        return new SchedulingServicesContract.View() {
            @Override
            public void initListServiceDone(List<SchedulingServiceModel> tempList) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    public void initServiceList(@NonNull Context context, List<String> serviceList) {
        // Only null takes the no-argument factory. An empty list still takes the second branch, so
        // "never chosen" and "chose none" go through different factories.
        if (serviceList == null) {
            // Not selected any services yet
            getView().initListServiceDone(SchedulingServiceModel.createNewSchedulingServices(context));
        } else {
            getView().initListServiceDone(SchedulingServiceModel.createNewSchedulingServices(context, serviceList));
        }

    }

}
