package com.garvetor.mobiletechbooks.mvp.statement.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Marker contract for the statement detail presenter; it adds nothing beyond IPresenter.
 */
public interface StatementsDetailContract$Presenter extends IPresenter
{
}
