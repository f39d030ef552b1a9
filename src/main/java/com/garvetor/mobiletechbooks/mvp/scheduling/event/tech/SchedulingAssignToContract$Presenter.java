package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing to IPresenter and serves only as the typed presenter for this contract's view.
 */
public interface SchedulingAssignToContract$Presenter extends IPresenter
{
}
