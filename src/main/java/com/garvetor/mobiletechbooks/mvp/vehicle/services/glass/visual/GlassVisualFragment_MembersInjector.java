/*
 * Supplies PreferManager to GlassVisualFragment. create wraps a Provider, and injectMembers takes
 * an instance from it and writes it straight into the fragment's package-visible mPreferManager
 * field. This must happen before loadData runs, since loadData reads that field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassVisualFragment_MembersInjector
    implements MembersInjector<GlassVisualFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;


  public GlassVisualFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<GlassVisualFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new GlassVisualFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(GlassVisualFragment instance) {
    // get is called on every injection, so whether fragments share one manager depends on the
    // provider.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(
      GlassVisualFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
