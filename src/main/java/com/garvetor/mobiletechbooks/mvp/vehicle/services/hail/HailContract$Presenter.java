package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Declares nothing beyond IPresenter. It only names the hail presenter type.
 */
public interface HailContract$Presenter extends IPresenter {
}
