package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface PackageServiceContract {
    /**
     * Presenter role bound in MainModule; it adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }
}
