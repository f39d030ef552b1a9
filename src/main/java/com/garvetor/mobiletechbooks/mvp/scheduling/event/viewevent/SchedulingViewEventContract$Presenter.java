package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the view-event screen; declares nothing beyond IPresenter.
 */
public interface SchedulingViewEventContract$Presenter extends IPresenter {
}
