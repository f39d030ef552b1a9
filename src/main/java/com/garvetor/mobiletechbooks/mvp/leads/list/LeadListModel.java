/*
 * Model for the lead list screen; it only hands the injected API services and preference manager
 * to its base class.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class LeadListModel extends BaseModel {
	@Inject
	public LeadListModel(ApiServices apiServices, PreferManager preferManager) {
		super(apiServices, preferManager);
	}
}
