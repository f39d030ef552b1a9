/*
 * Sets the fragment's presenter field. injectMembers asks the Provider for an instance on each
 * call, and injectMPresenter assigns a presenter that the caller already holds.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WheelsFragment_MembersInjector implements MembersInjector<WheelsFragment> {
  private final Provider<WheelsPresenter> mPresenterProvider;

  public WheelsFragment_MembersInjector(Provider<WheelsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WheelsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WheelsFragment instance, WheelsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
