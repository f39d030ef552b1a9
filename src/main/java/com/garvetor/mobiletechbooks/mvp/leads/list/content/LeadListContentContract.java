/*
 * Specializes the shared list contract to LeadItem rows.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

public interface LeadListContentContract {
    interface View extends BaseESTWOIVContract.BaseESTWOIVView<LeadItem> {
        /**
         * Gives the view a lead count and total amount for the list header.
         */
        void updateHeader(int count, double amount);
    }

    interface Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<LeadItem> {
    }
}
