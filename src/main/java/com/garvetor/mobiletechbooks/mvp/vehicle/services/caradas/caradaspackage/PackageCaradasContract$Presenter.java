package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the package screen contract. It adds nothing to IPresenter.
 */
public interface PackageCaradasContract$Presenter extends IPresenter {
}
