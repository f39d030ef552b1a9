package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface CaradasServiceListContract {
    /**
     * Presenter role bound in MainModule; it adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }
}
