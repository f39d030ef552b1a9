package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the package list contract. It adds nothing to IPresenter.
 */
public interface CaradasPackageListContract$Presenter extends IPresenter {
}
