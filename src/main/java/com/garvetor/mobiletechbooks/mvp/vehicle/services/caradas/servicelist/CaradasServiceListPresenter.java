package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListContract;

import javax.inject.Inject;

/**
 * Presenter of a CarADAS service list; like the package list presenter it only hands its model
 * to the list screen.
 */
public class CaradasServiceListPresenter extends BaseIPresenter<CaradasServiceListModel, IView<CaradasServiceListContract.Presenter>>
        implements CaradasServiceListContract.Presenter, CaradasBaseListContract.BaseESTWOIVPresenter<CaradasServiceListModel> {

    @Inject
    public CaradasServiceListPresenter(CaradasServiceListModel model) {
        super(model);
    }

    @Override
    public IView<CaradasServiceListContract.Presenter> createDummyView() {
        return null;
    }

    @Override
    public BaseModel getBaseModel() {
        return getModel();
    }
}
