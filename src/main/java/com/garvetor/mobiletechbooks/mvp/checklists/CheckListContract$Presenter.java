package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the checklist screen; it declares nothing beyond IPresenter.
 */
public interface CheckListContract$Presenter extends IPresenter {
}
