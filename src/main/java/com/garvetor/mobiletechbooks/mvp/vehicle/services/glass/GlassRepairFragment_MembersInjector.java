/*
 * Fills a GlassRepairFragment's injected fields: injectMembers takes one GlassPresenter and one
 * PreferManager from the stored providers, in that order, and the static setters write them
 * straight into the fragment's fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassRepairFragment_MembersInjector implements MembersInjector<GlassRepairFragment> {
  private final Provider<GlassPresenter> mGlassPresenterProvider;
  private final Provider<PreferManager> mPreferManagerProvider;

  public GlassRepairFragment_MembersInjector(Provider<GlassPresenter> mGlassPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mGlassPresenterProvider = mGlassPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(GlassRepairFragment instance) {
    injectMGlassPresenter(instance, mGlassPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Each setter can also be called alone to assign a ready instance without a provider.
   */
  public static void injectMGlassPresenter(GlassRepairFragment instance,
      GlassPresenter mGlassPresenter) {
    instance.mGlassPresenter = mGlassPresenter;
  }

  public static void injectMPreferManager(GlassRepairFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
