package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.packagedetail;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter role bound in MainModule; it adds nothing to IPresenter.
 */
public interface CaradasPackageDetailContract$Presenter extends IPresenter {
}
