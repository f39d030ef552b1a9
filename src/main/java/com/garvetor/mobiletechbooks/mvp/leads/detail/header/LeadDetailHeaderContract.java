package com.garvetor.mobiletechbooks.mvp.leads.detail.header;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Header of a lead's detail screen (who sent the lead and its total).
 */
public interface LeadDetailHeaderContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
    }
}
