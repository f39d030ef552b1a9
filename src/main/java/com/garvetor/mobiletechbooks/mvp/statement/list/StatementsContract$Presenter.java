package com.garvetor.mobiletechbooks.mvp.statement.list;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Statement list presenter contract. It adds nothing beyond IPresenter.
 */
public interface StatementsContract$Presenter extends IPresenter {
}
