/*
 * Wraps the injected CaradasModel in BaseIPresenter and adds no behavior of its own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.packagedetail;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;

import javax.inject.Inject;

/**
 * Presenter bound to CaradasPackageDetailContract.Presenter in MainModule, over the vehicle's CarADAS data.
 */
public class CaradasPackageDetailPresenter extends BaseIPresenter<CaradasModel, IView<CaradasPackageDetailContract.Presenter>>
        implements CaradasPackageDetailContract.Presenter {

    @Inject
    public CaradasPackageDetailPresenter(CaradasModel model) {
        super(model);
    }

    @Override
    public IView<CaradasPackageDetailContract.Presenter> createDummyView() {
        // No dummy view is offered for this presenter.
        return null;
    }
}
