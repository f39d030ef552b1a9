/*
 * Loads pages of leads for the list view and computes the header total, while delete and e-mail
 * requests do nothing for leads. getDataFromServer subscribes to the model's paged request on an
 * IO thread and hands each page's data to the view on the main thread. getAmountData sums item
 * totals off the main thread and reports them through updateHeader. Every subscription is
 * registered with addSubscription, and createDummyView supplies a view whose methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeadListContentPresenter extends BaseESTWOIVPresenter<LeadItem, LeadListContentContract.View, LeadListContentModel>
        implements LeadListContentContract.Presenter {

    @Inject
    public LeadListContentPresenter(LeadListContentModel model) {
        super(model);
    }

    @Override
    public void deleteDataList(@NonNull List<String> ids) {

    }

    /** Leads are not e-mailed from the list, as they are not deleted from it. */
    @Override
    public void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest request,
                                 @NonNull List<LeadItem> items, String langCode) {
    }
    @Override
    public void getDataFromServer(@NonNull SearchListRequest request, boolean isSelectedAll) {
        int skip = request.getSkip();
        // Only the first page (skip 0) shows the loading indicator; later pages load without it,
        // though success calls hideLoading either way.
        if (request.getSkip() == 0) {
            getView().showLoading();
        }
        // Only skip reaches the model; the request's other fields and isSelectedAll are not used
        // by this call.
        addSubscription(getModel().getLeads(skip)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        getView().hideLoading();
                        List<LeadItem> data = response.getData();
                        // The page data is passed to the view as the response returns it.
                        getView().getDataListSuccess(data);

                    }, error -> {
                        // For an expired session, neither the error message nor hideLoading is
                        // sent from here.
                        if (!isExpiredSession(error)) {
                            getView().onFail(getErrorMessage(error));
                            getView().hideLoading();
                        }
                    }));
    }

    @Override
    public LeadListContentContract.View createDummyView() {
        // Every method is empty, so calls made on this view are ignored.
        return new LeadListContentContract.View() {
            @Override
            public void getSuccessDetailClient(Client client) {

            }

            @Override
            public void onSuccessUpdateClient(SendEmailRequest request, String langCode) {

            }
            @Override
            public void getDataListSuccess(List<LeadItem> datas) {

            }

            @Override
            public void exitSelectionMode() {

            }

            @Override
            public void updateHeader(int leftItem, double amount) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
            @Override
            public void onFail(String message) {}

            @Override
            public void hideLoading() {}

            @Override
            public void showLoading() {}
        };
    }

    @Override
    public void getAmountData(List<LeadItem> leadItems) {
        // fromCallable defers the loop until subscription, and subscribeOn runs it on the IO
        // scheduler. An empty list yields 0.0.
        addSubscription(Observable.fromCallable(() ->{
            double sum = 0;
            for (LeadItem item : leadItems) {
                // Example: totals 100.0, 25.5 and 0.0 sum to 125.5.
                sum = item.getTotal() + sum;
            }
            return sum;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(sum -> {
                    // leftItem is one less than the list size, floored at 0: 5 leads give 4, 1
                    // lead gives 0, and an empty list gives 0.
                    int leftItem = leadItems.size() > 0 ?  leadItems.size() -1 : 0;
                    getView().updateHeader(leftItem, sum);
                }, Throwable::printStackTrace));
    }
}
