/*
 * Supplies the header fragment's two PreferManager fields, each from its own Provider.
 * injectMembers asks each provider once per call and assigns the results through the static
 * helpers, which can also be called directly to set one field.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementsDetailHeaderFragment_MembersInjector
    implements MembersInjector<StatementsDetailHeaderFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public StatementsDetailHeaderFragment_MembersInjector(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  public static MembersInjector<StatementsDetailHeaderFragment> create(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new StatementsDetailHeaderFragment_MembersInjector(mPreferManagerProvider, preferManagerProvider);
  }

  @Override
  public void injectMembers(StatementsDetailHeaderFragment instance) {
    // Each get() is a separate request, so the two fields hold the same instance only if the
    // binding returns the same object each time.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs it to be non-private and visible from this package.
   */
  public static void injectMPreferManager(StatementsDetailHeaderFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectPreferManager(StatementsDetailHeaderFragment instance,
      PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
