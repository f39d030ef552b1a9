/*
 * Supplies PaintBodyFragment's two injected fields from providers. Each injectMembers call takes
 * one instance from each provider and assigns the presenter first, then the preference manager,
 * through the static inject methods, which can also be called directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaintBodyFragment_MembersInjector implements MembersInjector<PaintBodyFragment> {
  /**
   * Source of the presenter placed into the fragment's mPresenter field.
   */
  private final Provider<PaintBodyPresenter> mPresenterProvider;

  /**
   * Source of the preference manager placed into the fragment's mPreferManager field.
   */
  private final Provider<PreferManager> mPreferManagerProvider;

  public PaintBodyFragment_MembersInjector(
      Provider<PaintBodyPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PaintBodyFragment> create(
      Provider<PaintBodyPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new PaintBodyFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PaintBodyFragment instance) {
    // A fresh get() per call, so what each fragment receives depends on the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment.mPresenter")
  public static void injectMPresenter(PaintBodyFragment instance,
      PaintBodyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment.mPreferManager")
  public static void injectMPreferManager(PaintBodyFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
