/*
 * Binds the note role of a package to the shared package service model; it adds nothing of its own
 * to the base presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.note;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceModel;

import javax.inject.Inject;

/**
 * Presenter bound to PackageNoteContract.Presenter in MainModule, over the vehicle's package.
 */
public class PackageNotePresenter extends BaseIPresenter<PackageServiceModel, IView<PackageNoteContract.Presenter>>
        implements PackageNoteContract.Presenter {

    @Inject
    public PackageNotePresenter(PackageServiceModel model) {
        super(model);
    }

    @Override
    public IView<PackageNoteContract.Presenter> createDummyView() {
        return null;
    }
}
