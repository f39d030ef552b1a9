package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the subcontractor screen. It adds nothing to IPresenter.
 */
public interface SubcontractorContract$Presenter extends IPresenter {
}
