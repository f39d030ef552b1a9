package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.service;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter role bound in MainModule; it adds nothing to IPresenter.
 */
public interface CaradasServiceContract$Presenter extends IPresenter {
}
