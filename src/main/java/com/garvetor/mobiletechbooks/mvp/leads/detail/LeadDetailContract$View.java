package com.garvetor.mobiletechbooks.mvp.leads.detail;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;

/**
 * Screen callbacks the lead detail presenter drives.
 */
public interface LeadDetailContract$View extends IView<Object> {

  void goToEstimateDetail(EstimateFromLeadItem item);

  void onBack();
}
