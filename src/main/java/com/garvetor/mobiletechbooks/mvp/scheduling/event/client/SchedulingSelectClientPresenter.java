/*
 * Runs the client queries for the select-client screen and passes the results back to its view.
 * Each query is subscribed on the io scheduler, delivered on the main thread and registered with
 * addSubscription. Errors go to isExpiredSession and are printed. A first-page query shows and
 * hides loading, while a next-page query does neither.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingSelectClientPresenter
    extends BaseIPresenter<SchedulingSelectClientModel, SchedulingSelectClientContract.View>
    implements SchedulingSelectClientContract.Presenter {

  @Inject
  public SchedulingSelectClientPresenter(SchedulingSelectClientModel model) {
    super(model);
  }

  @Override
  public SchedulingSelectClientContract.View createDummyView() {
    return new SchedulingSelectClientContract.View() {
      @Override
      public void handleExpiredSession(String s) {

      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void loadDataDone(List<Client> clients) {

      }
    };
  }

  public void loadClients(FilterType.ClientType clientType, String searchText) {
    getView().showLoading();
    // Empty search text is sent as null, the same as in the model.
    if (TextUtils.isEmpty(searchText)) {
      searchText = null;
    }
    addSubscription(
        getModel().loadClients(0, clientType, searchText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(clients -> {
                  getView().loadDataDone(clients);
                  // Loading is hidden only after a successful load.
                  getView().hideLoading();
                }, throwable -> {
                  isExpiredSession(throwable);
                  throwable.printStackTrace();
                }
            ));
  }

  public void loadMoreClients(int page, FilterType.ClientType clientType, String searchText) {
    if (TextUtils.isEmpty(searchText)) {
      searchText = null;
    }
    addSubscription(
        getModel().loadClients(page, clientType, searchText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(clients -> {
                  getView().loadDataDone(clients);
                }, throwable -> {
                  isExpiredSession(throwable);
                  throwable.printStackTrace();
                }
            ));
  }

  public boolean isStandardUser() {
    // Only the STANDARD permission counts here; the fragment uses this result to hide client
    // creation.
    return getModel().getPermission() == Permission.STANDARD;
  }
}
