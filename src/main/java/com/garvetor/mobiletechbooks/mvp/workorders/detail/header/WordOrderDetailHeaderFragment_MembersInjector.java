/*
 * A Dagger MembersInjector that fills the header fragment's PreferManager field. create wraps a
 * provider. injectMembers then fetches a PreferManager from it on each call and assigns it through
 * the static injectMPreferManager. initData, initListener, updateLayoutHeaderWorkOrder and
 * hidePrice all read this field, so injection has to happen before the first of them runs.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordOrderDetailHeaderFragment_MembersInjector
    implements MembersInjector<WordOrderDetailHeaderFragment> {
  @Override
  public void injectMembers(WordOrderDetailHeaderFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on how it is
    // bound.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  private Provider<PreferManager> mPreferManagerProvider;

  public WordOrderDetailHeaderFragment_MembersInjector(
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<WordOrderDetailHeaderFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new WordOrderDetailHeaderFragment_MembersInjector(mPreferManagerProvider);
  }

  /**
   * Injects the given PreferManager into the mPreferManager field of the given
   * fragment instance.
   *
   * @param fragment injection target.
   */
  public static void injectMPreferManager(
      WordOrderDetailHeaderFragment fragment,
      PreferManager mPreferManager) {
    fragment.mPreferManager = mPreferManager;
  }
}
