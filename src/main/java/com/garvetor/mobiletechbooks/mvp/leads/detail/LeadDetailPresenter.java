/*
 * Runs the decline and convert actions of the lead detail screen by subscribing to the model's
 * requests, keeping each subscription through addSubscription and reporting back to the view on
 * the main thread. On success the view hides its loading state, then either leaves the screen or
 * opens the new estimate. On error the view gets a failure message unless isExpiredSession returns
 * true, and createDummyView supplies a view whose callbacks do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeadDetailPresenter extends BaseIPresenter<LeadDetailModel, LeadDetailContract.View>
    implements IPresenter {

  @Inject
  public LeadDetailPresenter(LeadDetailModel model) {
    super(model);
  }

  @Override
  public LeadDetailContract.View createDummyView() {
    return new LeadDetailContract.View() {

      @Override
      public void goToEstimateDetail(EstimateFromLeadItem estimateItem) {

      }

      @Override
      public void handleExpiredSession(String message) {
        
      }

      @Override
      public void onBack() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void onFail(String message) {

      }
    };
  }

  public void declineLead(String leadId) {
    addSubscription(getModel()
        .declineLead(leadId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(leadItemResponse -> {
              getView().hideLoading();
              getView().onBack();
            },
            throwable -> {
              // When isExpiredSession returns true, no failure message is shown from here.
              if (!isExpiredSession(throwable)) {
                getView().onFail(getErrorMessage(throwable));
              }
            }));
  }

  public void convertLeadToEstimate(String leadId) {
    addSubscription(getModel()
        .convertLeadToEstimate(leadId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(leadItemResponse -> {
              // The estimate is taken from the response's data field and passed to the view
              // unchanged.
              EstimateFromLeadItem estimateItem = leadItemResponse.getData();
              getView().hideLoading();
              getView().goToEstimateDetail(estimateItem);
            },
            throwable -> {
              if (!isExpiredSession(throwable)) {
                getView().onFail(getErrorMessage(throwable));
              }
            }));
  }
}
