package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing beyond IPresenter; it pairs the presenter with the detail view.
 */
public interface WorkOrderDetailContract$Presenter extends IPresenter {
}
