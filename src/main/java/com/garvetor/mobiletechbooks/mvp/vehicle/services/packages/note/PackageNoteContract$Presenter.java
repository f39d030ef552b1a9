package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.note;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter role bound in MainModule; it adds nothing to IPresenter.
 */
public interface PackageNoteContract$Presenter extends IPresenter {
}
