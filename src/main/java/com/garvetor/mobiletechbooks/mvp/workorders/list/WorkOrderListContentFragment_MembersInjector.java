/*
 * Fills the two injected fields of WorkOrderListContentFragment from Dagger providers. Each call
 * to injectMembers takes one instance from each provider and writes it straight into the
 * package-visible fields. The static inject methods do the same writes for a single field.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderListContentFragment_MembersInjector implements MembersInjector<WorkOrderListContentFragment> {
  private final Provider<WorkOrderPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public WorkOrderListContentFragment_MembersInjector(Provider<WorkOrderPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<WorkOrderListContentFragment> create(Provider<WorkOrderPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    return new WorkOrderListContentFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(WorkOrderListContentFragment instance) {
    // onCreate reads mPreferManager and initData uses mPresenter, so this has to run before those
    // lifecycle steps.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(WorkOrderListContentFragment instance,
      WorkOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(WorkOrderListContentFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
