/*
 * Supplies NewFilterFragment's PreferManager: injectMembers takes an instance from the provider
 * and assigns it directly to the fragment's package-private field.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFilterFragment_MembersInjector implements MembersInjector<NewFilterFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public NewFilterFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(NewFilterFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Can also be called on its own to set the field from a PreferManager that is already at hand.
   */
  public static void injectMPreferManager(NewFilterFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
