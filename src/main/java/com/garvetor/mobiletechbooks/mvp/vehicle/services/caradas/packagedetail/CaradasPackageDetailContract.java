package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.packagedetail;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface CaradasPackageDetailContract {
    /**
     * Presenter role bound in MainModule; it adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }
}
