/*
 * Dagger member injector for OEMPartSearchFragment: injectMembers takes a PartPresenter from the
 * provider on each call and writes it into the fragment's mPartPresenter field, which initData
 * then uses.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OEMPartSearchFragment_MembersInjector implements MembersInjector<OEMPartSearchFragment> {
  private final Provider<PartPresenter> mPartPresenterProvider;

  public OEMPartSearchFragment_MembersInjector(Provider<PartPresenter> mPartPresenterProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
  }

  @Override
  public void injectMembers(OEMPartSearchFragment instance) {
    injectMPartPresenter(instance, mPartPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set directly without the provider.
   */
  public static void injectMPartPresenter(OEMPartSearchFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }
}
