/*
 * Puts the injected PreferManager into StripeReaderFragment's package-private field, so it must
 * sit in the same package. injectMembers asks the provider once per call; the fragment reads
 * mPreferManager when a reader connects or disconnects, so injection must happen first.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StripeReaderFragment_MembersInjector implements MembersInjector<StripeReaderFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public StripeReaderFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<StripeReaderFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new StripeReaderFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(StripeReaderFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

    /**
     * Static, so a caller holding a PreferManager can set the field without a provider.
     */
    public static void injectMPreferManager(StripeReaderFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }

}
