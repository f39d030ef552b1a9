package com.garvetor.mobiletechbooks.mvp.leads.list;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * The leads screen (header and content list) and its presenter.
 */
public interface LeadListContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
    }
}
