package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.note;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface PackageNoteContract {
    /**
     * Presenter role bound in MainModule; it adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }
}
