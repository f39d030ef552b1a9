package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

/**
 * Writes the injected objects straight into the fragment's fields. This is why those fields cannot
 * be private.
 */
public final class OEMPartOfferFragment_MembersInjector implements MembersInjector<OEMPartOfferFragment> {
  public static void injectMPartPresenter(OEMPartOfferFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }

  public static void injectMPreferManager(OEMPartOfferFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
