package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing beyond IPresenter; the home screen's presenter calls are made on HomePresenter
 * directly.
 */
public interface HomeContract$Presenter extends IPresenter {


}
