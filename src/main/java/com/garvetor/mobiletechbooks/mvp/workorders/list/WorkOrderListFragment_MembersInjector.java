/*
 * Writes the single injected WorkOrderPresenter field of WorkOrderListFragment from a Dagger
 * provider. The create method builds the injector, and each injectMembers call takes one new
 * instance from the provider.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderListFragment_MembersInjector implements MembersInjector<WorkOrderListFragment> {
  private final Provider<WorkOrderPresenter> mWorkOrderPresenterProvider;

  public WorkOrderListFragment_MembersInjector(Provider<WorkOrderPresenter> mWorkOrderPresenterProvider) {
    this.mWorkOrderPresenterProvider = mWorkOrderPresenterProvider;
  }

  public static MembersInjector<WorkOrderListFragment> create(Provider<WorkOrderPresenter> mWorkOrderPresenterProvider) {
    return new WorkOrderListFragment_MembersInjector(mWorkOrderPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderListFragment instance) {
    injectMWorkOrderPresenter(instance, mWorkOrderPresenterProvider.get());
  }

  public static void injectMWorkOrderPresenter(WorkOrderListFragment instance,
      WorkOrderPresenter mWorkOrderPresenter) {
    instance.mWorkOrderPresenter = mWorkOrderPresenter;
  }
}
