/*
 * Dagger members injector for GlassFragment. injectMembers takes one instance from each provider,
 * the prefer manager first and then the presenter, and writes it straight into the fragment's
 * package-visible @Inject field through the static helpers.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassFragment_MembersInjector implements MembersInjector<GlassFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<GlassPresenter> mGlassPresenterProvider;


  public GlassFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<GlassPresenter> mGlassPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mGlassPresenterProvider = mGlassPresenterProvider;
  }

  public static MembersInjector<GlassFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<GlassPresenter> mGlassPresenterProvider) {
    return new GlassFragment_MembersInjector(mPreferManagerProvider, mGlassPresenterProvider);
  }

  @Override
  public void injectMembers(GlassFragment instance) {
    // A fresh get on each call, so the provider's scope decides whether fragments share one
    // instance.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMGlassPresenter(instance, mGlassPresenterProvider.get());
  }

   /**
    * Static so other injection code can set a single field without building an injector.
    */
   public static void injectMPreferManager(GlassFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

   public static void injectMGlassPresenter(GlassFragment instance, GlassPresenter mGlassPresenter) {
    instance.mGlassPresenter = mGlassPresenter;
  }
}
