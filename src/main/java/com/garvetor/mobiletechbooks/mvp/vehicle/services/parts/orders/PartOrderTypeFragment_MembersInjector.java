/*
 * Puts a PartPresenter into PartOrderTypeFragment: injectMembers takes one instance from the
 * Provider on each call and passes it to injectMPartPresenter, which writes the field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartOrderTypeFragment_MembersInjector implements MembersInjector<PartOrderTypeFragment> {
  private final Provider<PartPresenter> mPartPresenterProvider;

  public PartOrderTypeFragment_MembersInjector(Provider<PartPresenter> mPartPresenterProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
  }

  @Override
  public void injectMembers(PartOrderTypeFragment instance) {
    // Calls get() once per injection; the binding decides whether that returns a shared instance.
    injectMPartPresenter(instance, mPartPresenterProvider.get());
  }

  /**
   * Injects the {@code mPartPresenter} property
   */
  public static void injectMPartPresenter(PartOrderTypeFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }
}
