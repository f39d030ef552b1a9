/*
 * Fills TintFragment's two @Inject fields, presenter and preference manager, from the Dagger
 * providers given to the constructor, calling get on each provider once per injectMembers.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TintFragment_MembersInjector implements MembersInjector<TintFragment> {
  private final Provider<TintPresenter> tintPresenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public TintFragment_MembersInjector(Provider<TintPresenter> tintPresenterProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.tintPresenterProvider = tintPresenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(TintFragment instance) {
    // This must run before TintFragment.onCreate, which calls start on the presenter straight
    // away.
    injectMTintPresenter(instance, tintPresenterProvider.get());
    injectMPreferManager(instance, preferManagerProvider.get());
  }

  /**
   * These static setters write the fields directly, so the fields must stay non-private.
   */
  public static void injectMTintPresenter(TintFragment instance, TintPresenter mTintPresenter) {
    instance.mTintPresenter = mTintPresenter;
  }

  public static void injectMPreferManager(TintFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
