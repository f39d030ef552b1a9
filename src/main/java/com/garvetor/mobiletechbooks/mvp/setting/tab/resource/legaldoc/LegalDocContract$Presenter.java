package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the legal documents screen; it adds nothing beyond IPresenter.
 */
public interface LegalDocContract$Presenter extends IPresenter{
}
