package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the add-location screen; declares nothing beyond IPresenter.
 */
public interface AddLocationContract$Presenter extends IPresenter {
}
