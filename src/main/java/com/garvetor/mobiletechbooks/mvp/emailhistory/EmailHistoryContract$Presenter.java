package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing to IPresenter. The screen calls the concrete presenter directly.
 */
public interface EmailHistoryContract$Presenter extends IPresenter {
}
