package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector of SchedulingEventFragment: sets the presenter into its package-private
 * field.
 */
public final class SchedulingEventFragment_MembersInjector implements MembersInjector<SchedulingEventFragment> {
  private final Provider<SchedulingEventPresenter> mPresenterProvider;

  public SchedulingEventFragment_MembersInjector(Provider<SchedulingEventPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchedulingEventFragment> create(Provider<SchedulingEventPresenter> mPresenterProvider) {
    return new SchedulingEventFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchedulingEventFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchedulingEventFragment instance, SchedulingEventPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
