/*
 * Puts a presenter into the fragment's package-visible field, which is why that field cannot be
 * private. injectMembers asks the provider for the value on each call, while injectMPresenter
 * assigns a given presenter directly.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingServicesFragment_MembersInjector
    implements MembersInjector<SchedulingServicesFragment> {
  private final Provider<SchedulingServicesPresenter> mPresenterProvider;

  public SchedulingServicesFragment_MembersInjector(
      Provider<SchedulingServicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SchedulingServicesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchedulingServicesFragment instance,
      SchedulingServicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
