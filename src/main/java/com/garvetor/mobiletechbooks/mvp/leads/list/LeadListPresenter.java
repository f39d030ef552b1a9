/*
 * Presenter for the lead list screen, built by injection around the lead list model. Its only
 * behavior of its own is a placeholder view whose loading and expired-session callbacks do
 * nothing.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import javax.inject.Inject;

public class LeadListPresenter extends BaseIPresenter<LeadListModel, LeadListContract.View> implements LeadListContract.Presenter {
	@Inject
	public LeadListPresenter(LeadListModel leadListModel) {
		super(leadListModel);
	}
	
	@Override
	public LeadListContract.View createDummyView() {
		return new LeadListContract.View() {
			@Override
			public void hideLoading() {
			
			}
			
			@Override
			public void handleExpiredSession(String message) {
			
			}
		};
	}
}
