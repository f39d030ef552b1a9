package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

/**
 * Adds no methods; it fixes the shared presenter contract to LeadItem.
 */
public interface LeadListContentContract$Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<LeadItem> {
}
