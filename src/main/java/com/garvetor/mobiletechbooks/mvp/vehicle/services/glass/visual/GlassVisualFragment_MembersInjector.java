package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class GlassVisualFragment_MembersInjector
    implements MembersInjector<GlassVisualFragment> {
  /**
   * Writes the field directly, so the field must stay non-private.
   */
  public static void injectMPreferManager(
      GlassVisualFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
