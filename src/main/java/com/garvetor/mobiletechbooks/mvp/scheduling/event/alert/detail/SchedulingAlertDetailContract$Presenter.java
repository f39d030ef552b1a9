package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Marker contract for this screen's presenter; it adds nothing to IPresenter.
 */
public interface SchedulingAlertDetailContract$Presenter extends IPresenter {
}
