/*
 * Fills a TechSelectFragment's injected fields: the base fragment's preference manager and the
 * presenter, each taken from its Provider at injection time. injectMembers must run before
 * onCreate, because onCreate calls onAttachView on mAssignToPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToPresenter;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechSelectFragment_MembersInjector implements MembersInjector<TechSelectFragment> {
  private final Provider<PreferManager> basePreferManagerProvider;

  private final Provider<AssignToPresenter> mAssignToPresenterProvider;

  public TechSelectFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider, Provider<AssignToPresenter> mAssignToPresenterProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
    this.mAssignToPresenterProvider = mAssignToPresenterProvider;
  }

  /**
   * Static factory; it only wraps the constructor with the same two providers.
   */
  public static MembersInjector<TechSelectFragment> create(Provider<PreferManager> basePreferManagerProvider, Provider<AssignToPresenter> mAssignToPresenterProvider) {
    return new TechSelectFragment_MembersInjector(basePreferManagerProvider, mAssignToPresenterProvider);
  }

  @Override
  public void injectMembers(TechSelectFragment instance) {
    // The preference manager lives in the base fragment, so the base injector's helper sets it;
    // the presenter is set afterwards.
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
    injectMAssignToPresenter(instance, mAssignToPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so callers can set a presenter without going
   * through a Provider.
   */
  public static void injectMAssignToPresenter(TechSelectFragment instance, AssignToPresenter mAssignToPresenter) {
    instance.mAssignToPresenter = mAssignToPresenter;
  }
}
