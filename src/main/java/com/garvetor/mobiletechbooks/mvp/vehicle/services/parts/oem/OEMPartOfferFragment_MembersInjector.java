/*
 * Dagger members injector that fills the fragment's mPartPresenter and mPreferManager fields from
 * two providers. injectMembers asks each provider for an instance, presenter first, and assigns it
 * straight to the package-visible field; the static inject methods allow setting one field alone.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OEMPartOfferFragment_MembersInjector implements MembersInjector<OEMPartOfferFragment> {
  private final Provider<PartPresenter> mPartPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;


  public OEMPartOfferFragment_MembersInjector(Provider<PartPresenter> mPartPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<OEMPartOfferFragment> create(Provider<PartPresenter> mPartPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new OEMPartOfferFragment_MembersInjector(mPartPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(OEMPartOfferFragment instance) {
    // Each call takes a fresh get(), so whether instances are shared depends on the providers'
    // scope.
    injectMPartPresenter(instance, mPartPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPartPresenter(OEMPartOfferFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }

  public static void injectMPreferManager(OEMPartOfferFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
