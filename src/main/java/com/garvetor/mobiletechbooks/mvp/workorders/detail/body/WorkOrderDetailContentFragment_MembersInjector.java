/*
 * A Dagger MembersInjector that fills the content fragment's PreferManager field. create wraps a
 * provider. injectMembers then fetches a PreferManager from that provider on each call and assigns
 * it through the static injectMPreferManager, which can also be called directly. The fragment
 * reads this field in initData, so injection has to happen before that.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.body;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailContentFragment_MembersInjector implements MembersInjector<WorkOrderDetailContentFragment> {
  @Override
  public void injectMembers(WorkOrderDetailContentFragment instance) {
    // The provider is asked on every call, so whether fragments share one instance depends on how
    // it is bound.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  private Provider<PreferManager> mPreferManagerProvider;

  public WorkOrderDetailContentFragment_MembersInjector(
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<WorkOrderDetailContentFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new WorkOrderDetailContentFragment_MembersInjector(mPreferManagerProvider);
  }

  /**
   * Injects the given PreferManager into the mPreferManager field of the given
   * fragment instance.
   *
   * @param fragment injection target.
   */
  public static void injectMPreferManager(
      WorkOrderDetailContentFragment fragment, PreferManager mPreferManager) {
    fragment.mPreferManager = mPreferManager;
  }
}
