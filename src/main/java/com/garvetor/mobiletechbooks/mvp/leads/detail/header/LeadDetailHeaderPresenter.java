package com.garvetor.mobiletechbooks.mvp.leads.detail.header;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailModel;

import javax.inject.Inject;

/**
 * Presenter of the lead detail header. The header shows the lead it is given, so it sends no
 * request of its own.
 */
public class LeadDetailHeaderPresenter extends BaseIPresenter<LeadDetailModel, LeadDetailHeaderContract.View>
        implements LeadDetailHeaderContract.Presenter {

    @Inject
    public LeadDetailHeaderPresenter(LeadDetailModel model) {
        super(model);
    }

    @Override
    public LeadDetailHeaderContract.View createDummyView() {
        return new LeadDetailHeaderContract.View() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }
}
