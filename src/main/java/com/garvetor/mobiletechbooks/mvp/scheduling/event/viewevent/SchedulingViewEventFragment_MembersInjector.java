/*
 * Fills the fragment's presenter field. injectMembers takes one presenter from the provider on
 * each call and assigns it through injectMPresenter, which can also be called directly with a
 * presenter.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingViewEventFragment_MembersInjector implements MembersInjector<SchedulingViewEventFragment> {
  private final Provider<SchedulingViewEventPresenter> mPresenterProvider;

  public SchedulingViewEventFragment_MembersInjector(Provider<SchedulingViewEventPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SchedulingViewEventFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SchedulingViewEventFragment instance, SchedulingViewEventPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<SchedulingViewEventFragment> create(
      Provider<SchedulingViewEventPresenter> mPresenterProvider) {
    return new SchedulingViewEventFragment_MembersInjector(mPresenterProvider);
  }
}
