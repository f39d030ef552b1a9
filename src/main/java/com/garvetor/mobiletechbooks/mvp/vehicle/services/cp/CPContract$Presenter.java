package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter contract for comparative pricing. It adds nothing to IPresenter.
 */
public interface CPContract$Presenter extends IPresenter {
}
