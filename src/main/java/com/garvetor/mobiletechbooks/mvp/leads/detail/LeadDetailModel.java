/*
 * Gives the lead detail presenter its two server calls, converting a lead into an estimate and
 * declining a lead, each passed straight to the ApiServices held by BaseModel and returned as an
 * Observable that does nothing until subscribed.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;

import javax.inject.Inject;

import rx.Observable;

public class LeadDetailModel extends BaseModel {

  @Inject
  public LeadDetailModel(ApiServices apiServices, PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  public Observable<Response<EstimateFromLeadItem>> convertLeadToEstimate(String leadId) {
    return getApiServices().convertLeadToEstimate(leadId);
  }

  /**
   * The presenter only reacts to this call succeeding and never reads the LeadItem in the
   * response.
   */
  public Observable<Response<LeadItem>> declineLead(String leadId) {
    return getApiServices().declineLead(leadId);
  }
}
