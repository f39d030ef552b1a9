package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.service;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface CaradasServiceContract {
    /**
     * Presenter role bound in MainModule; it adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }
}
