package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Marker type for the PDR presenter; adds nothing to IPresenter.
 */
public interface PdrContract$Presenter extends IPresenter {
}
