package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter contract for the client picker. It adds nothing to IPresenter.
 */
public interface SchedulingSelectClientContract$Presenter extends IPresenter {

}
