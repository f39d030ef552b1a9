/*
 * Presenter for the package form, built by Dagger around PackageCaradasModel; it adds only
 * createDummyView to what BaseIPresenter provides.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import javax.inject.Inject;

public class PackageCaradasPresenter extends BaseIPresenter<PackageCaradasModel, PackageCaradasContract.View> implements PackageCaradasContract.Presenter {

    @Inject
    public PackageCaradasPresenter(PackageCaradasModel model){
        super(model);
    }

    @Override
    public PackageCaradasContract.View createDummyView() {
        return new PackageCaradasContract.View() {
            @Override
            public void handleExpiredSession(String error) {

            }

            @Override
            public void hideLoading() {

            }
        };
    }
}
