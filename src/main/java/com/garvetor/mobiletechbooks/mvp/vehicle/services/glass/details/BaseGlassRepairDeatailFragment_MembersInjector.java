package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Sets the PreferManager. This must happen before initData(), which reads it.
 */
public final class BaseGlassRepairDeatailFragment_MembersInjector implements MembersInjector<BaseGlassRepairDeatailFragment> {
  public static void injectMPreferManager(BaseGlassRepairDeatailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
