/*
 * Fills the PreferManager field of a StatementsFragment from a Provider. injectMembers asks the
 * provider for a value on every call, while the static method can set the field from a value
 * supplied directly.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementsFragment_MembersInjector implements MembersInjector<StatementsFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public StatementsFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<StatementsFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new StatementsFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(StatementsFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(
      StatementsFragment instance, PreferManager mPreferManager) {
    // Writes the field directly, so mPreferManager must not be private.
    instance.mPreferManager = mPreferManager;
  }
}
