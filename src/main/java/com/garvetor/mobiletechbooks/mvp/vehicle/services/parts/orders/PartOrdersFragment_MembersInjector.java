/*
 * Puts a PartPresenter into PartOrdersFragment: injectMembers takes one instance from the Provider
 * per call and injectMPartPresenter writes it into the field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartOrdersFragment_MembersInjector implements MembersInjector<PartOrdersFragment> {
  private final Provider<PartPresenter> mPartPresenterProvider;

  public PartOrdersFragment_MembersInjector(Provider<PartPresenter> mPartPresenterProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
  }

  @Override
  public void injectMembers(PartOrdersFragment instance) {
    // The binding behind the provider decides whether this instance is the same one the tab
    // fragments receive.
    injectMPartPresenter(instance, mPartPresenterProvider.get());
  }

  /**
   * Injects the {@code mPartPresenter} property
   */
  public static void injectMPartPresenter(PartOrdersFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }
}
