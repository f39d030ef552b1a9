package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

/**
 * Adds only the header update to the shared list view contract.
 */
public interface LeadListContentContract$View extends BaseESTWOIVContract.BaseESTWOIVView<LeadItem> {
    /**
     * Carries an item count and a summed amount for the header.
     */
    void updateHeader(int count, double amount);
}
