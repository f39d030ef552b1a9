/*
 * Dagger member injector that puts a PreferManager from its provider into
 * StatementsHeaderFragment.mPrefManager. injectMembers asks the provider on each call and passes
 * the result to the static injectMPrefManager.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementsHeaderFragment_MembersInjector implements MembersInjector<StatementsHeaderFragment> {
  private final Provider<PreferManager> mPrefManagerProvider;

  public StatementsHeaderFragment_MembersInjector(Provider<PreferManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  @Override
  public void injectMembers(StatementsHeaderFragment instance) {
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * fragment's package.
   */
  public static void injectMPrefManager(StatementsHeaderFragment instance,
      PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
