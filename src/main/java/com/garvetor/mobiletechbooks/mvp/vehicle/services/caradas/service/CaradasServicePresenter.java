/*
 * Passes the injected CaradasModel to BaseIPresenter; this presenter declares no calls or state of
 * its own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.service;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;

import javax.inject.Inject;

/**
 * Presenter bound to CaradasServiceContract.Presenter in MainModule, over the vehicle's CarADAS data.
 */
public class CaradasServicePresenter extends BaseIPresenter<CaradasModel, IView<CaradasServiceContract.Presenter>>
        implements CaradasServiceContract.Presenter {

    @Inject
    public CaradasServicePresenter(CaradasModel model) {
        super(model);
    }

    @Override
    public IView<CaradasServiceContract.Presenter> createDummyView() {
        // This presenter offers no dummy view.
        return null;
    }
}
