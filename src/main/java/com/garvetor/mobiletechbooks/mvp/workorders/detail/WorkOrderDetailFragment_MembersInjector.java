/*
 * Fills a WorkOrderDetailFragment's presenter and preference-manager fields from Dagger providers.
 * injectMembers takes one value from each provider and passes it to a static setter that assigns
 * the field directly, so both fields must stay non-private and visible from this package.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailFragment_MembersInjector implements MembersInjector<WorkOrderDetailFragment> {
  private final Provider<WorkOrderDetailPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public WorkOrderDetailFragment_MembersInjector(Provider<WorkOrderDetailPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(WorkOrderDetailFragment instance) {
    // Each call draws from the providers again, so whether the fragment gets a new presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(WorkOrderDetailFragment instance, WorkOrderDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(WorkOrderDetailFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
