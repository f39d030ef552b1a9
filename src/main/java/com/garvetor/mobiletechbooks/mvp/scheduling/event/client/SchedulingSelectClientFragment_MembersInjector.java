/*
 * Supplies the fragment's presenter: injectMembers takes a presenter from the provider and stores
 * it in mPresenter. This has to happen before onCreate, which calls the presenter right away.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingSelectClientFragment_MembersInjector
    implements MembersInjector<SchedulingSelectClientFragment> {
  private final Provider<SchedulingSelectClientPresenter> mPresenterProvider;

  public SchedulingSelectClientFragment_MembersInjector(
      Provider<SchedulingSelectClientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SchedulingSelectClientFragment instance) {
    // Each injection asks the provider for a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchedulingSelectClientFragment instance, SchedulingSelectClientPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
