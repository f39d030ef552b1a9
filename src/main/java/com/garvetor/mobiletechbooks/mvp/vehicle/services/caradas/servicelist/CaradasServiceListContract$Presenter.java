package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter role bound in MainModule; it adds nothing to IPresenter.
 */
public interface CaradasServiceListContract$Presenter extends IPresenter {
}
