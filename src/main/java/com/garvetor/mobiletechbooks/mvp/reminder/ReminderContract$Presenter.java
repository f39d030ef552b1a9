package com.garvetor.mobiletechbooks.mvp.reminder;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing to IPresenter; it is the presenter type of the View contract.
 */
public interface ReminderContract$Presenter extends IPresenter {

}
