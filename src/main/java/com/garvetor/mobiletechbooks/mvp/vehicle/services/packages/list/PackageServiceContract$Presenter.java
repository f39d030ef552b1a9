package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter role bound in MainModule; it adds nothing to IPresenter.
 */
public interface PackageServiceContract$Presenter extends IPresenter {
}
