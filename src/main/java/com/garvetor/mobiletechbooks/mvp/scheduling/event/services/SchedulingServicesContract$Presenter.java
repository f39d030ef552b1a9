package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the services screen. Adds nothing to IPresenter.
 */
public interface SchedulingServicesContract$Presenter extends IPresenter {
}
