package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Assigns the two injected fields directly, so they must stay non-private.
 */
public final class GlassFragment_MembersInjector implements MembersInjector<GlassFragment> {
   public static void injectMPreferManager(GlassFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

   public static void injectMGlassPresenter(GlassFragment instance, GlassPresenter mGlassPresenter) {
    instance.mGlassPresenter = mGlassPresenter;
  }
}
