package com.garvetor.mobiletechbooks.mvp.leads.list.header;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Header of the leads list (count and total of the leads shown).
 */
public interface LeadListHeaderContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
    }
}
