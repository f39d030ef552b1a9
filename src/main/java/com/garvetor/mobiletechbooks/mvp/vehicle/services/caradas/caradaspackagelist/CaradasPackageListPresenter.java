/*
 * Presenter for the package list screen that serves both its own contract and
 * CaradasBaseListContract.BaseESTWOIVPresenter, the type CaradasPackageListFragment returns to its
 * base list fragment. It holds a CaradasPackageListModel and adds only a View with empty callbacks
 * and a BaseModel accessor.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist.CaradasServiceListModel;

import javax.inject.Inject;

public class CaradasPackageListPresenter extends BaseIPresenter<CaradasPackageListModel, CaradasPackageListContract.View> implements CaradasPackageListContract.Presenter, CaradasBaseListContract.BaseESTWOIVPresenter<CaradasServiceListModel> {

    @Inject
    public CaradasPackageListPresenter(CaradasPackageListModel model) {
        super(model);
    }

    @Override
    public CaradasPackageListContract.View createDummyView() {
        return new CaradasPackageListContract.View() {
            @Override
            public void handleExpiredSession(String error) {

            }

            @Override
            public void hideLoading() {

            }

        };
    }

    @Override
    public BaseModel getBaseModel() {
        return getModel();
    }

}
