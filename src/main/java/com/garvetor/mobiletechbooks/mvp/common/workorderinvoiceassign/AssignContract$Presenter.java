package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Declares nothing beyond IPresenter. Callers reach the list and assign operations through
 * AssignPresenter itself.
 */
public interface AssignContract$Presenter extends IPresenter {
}
