/*
 * Supplies PaintBodyVisualFragment's preference manager from a provider. Each injectMembers call
 * takes one instance from the provider and assigns it through the static injectMPreferManager,
 * which can also be called directly. Until this runs, the fragment's fetchData sees a null manager
 * and returns without drawing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaintBodyVisualFragment_MembersInjector implements MembersInjector<PaintBodyVisualFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PaintBodyVisualFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PaintBodyVisualFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new PaintBodyVisualFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PaintBodyVisualFragment instance) {
    // A fresh get() per call, so what each fragment receives depends on the provider's scoping.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyVisualFragment.mPreferManager")
  public static void injectMPreferManager(PaintBodyVisualFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
