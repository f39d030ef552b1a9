package com.garvetor.mobiletechbooks.mvp.leads.list.header;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListModel;

import javax.inject.Inject;

/**
 * Presenter of the leads list header. The header only shows what the content list sums up, so it
 * sends no request of its own.
 */
public class LeadListHeaderPresenter extends BaseIPresenter<LeadListModel, LeadListHeaderContract.View>
        implements LeadListHeaderContract.Presenter {

    @Inject
    public LeadListHeaderPresenter(LeadListModel model) {
        super(model);
    }

    @Override
    public LeadListHeaderContract.View createDummyView() {
        return new LeadListHeaderContract.View() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }
}
