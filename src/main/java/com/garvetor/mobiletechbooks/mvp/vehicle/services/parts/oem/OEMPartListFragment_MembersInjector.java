/*
 * Fills the presenter field of an OEMPartListFragment. injectMembers takes a value from the
 * provider on each call and hands it to the static setter, which writes the field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OEMPartListFragment_MembersInjector implements MembersInjector<OEMPartListFragment> {
  @Override
  public void injectMembers(OEMPartListFragment instance) {
    injectMPartPresenter(instance, mPartPresenterProvider.get());
  }

  private final Provider<PartPresenter> mPartPresenterProvider;

  public OEMPartListFragment_MembersInjector(
      Provider<PartPresenter> mPartPresenterProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
  }

  public static void injectMPartPresenter(
      OEMPartListFragment instance, PartPresenter mPartPresenter) {
    // The field is assigned without checks and must be set before initData uses it.
    instance.mPartPresenter = mPartPresenter;
  }
}
