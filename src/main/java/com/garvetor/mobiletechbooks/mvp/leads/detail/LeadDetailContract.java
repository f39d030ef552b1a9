/*
 * Pairs the lead detail presenter, which adds nothing to IPresenter, with a screen that opens an
 * estimate item, goes back or shows a failure message.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;

public interface LeadDetailContract {

    interface Presenter extends IPresenter {
    }

    /**
     * Screen callbacks the lead detail presenter drives.
     */
    interface View extends IView<Presenter> {

        void goToEstimateDetail(EstimateFromLeadItem item);

        void onBack();

        void onFail(String message);
    }
}
