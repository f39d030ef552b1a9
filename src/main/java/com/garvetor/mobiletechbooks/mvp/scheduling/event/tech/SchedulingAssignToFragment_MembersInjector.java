/*
 * Supplies the fragment's presenter: injectMembers takes a value from the provider and assigns it
 * to the package-private mPresenter field, which the fragment first uses in onCreate.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingAssignToFragment_MembersInjector implements MembersInjector<SchedulingAssignToFragment> {
  private final Provider<SchedulingAssignToPresenter> mPresenterProvider;

  public SchedulingAssignToFragment_MembersInjector(Provider<SchedulingAssignToPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SchedulingAssignToFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form assigns an already obtained presenter without going through the provider.
   */
  public static void injectMPresenter(SchedulingAssignToFragment instance,
      SchedulingAssignToPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
