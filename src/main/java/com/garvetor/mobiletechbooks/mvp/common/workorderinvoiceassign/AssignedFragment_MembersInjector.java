/*
 * Fills an AssignedFragment's presenter and preference-manager fields from two providers,
 * following Dagger's MembersInjector contract. A caller builds it through create and then calls
 * injectMembers. Each field can also be set alone through its static helper.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignedFragment_MembersInjector implements MembersInjector<AssignedFragment> {
  /**
   * Source of the AssignPresenter written into the fragment's mPresenter field.
   */
  private final Provider<AssignPresenter> mPresenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AssignedFragment_MembersInjector(Provider<AssignPresenter> mPresenterProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  public static MembersInjector<AssignedFragment> create(Provider<AssignPresenter> mPresenterProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AssignedFragment_MembersInjector(mPresenterProvider, preferManagerProvider);
  }

  @Override
  public void injectMembers(AssignedFragment instance) {
    // Each call asks each provider for a value, so the provider's scope decides whether fragments
    // share one instance or get fresh ones.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  /**
   * Static so a presenter can be assigned without building an injector. The value is written as
   * given, with no null check.
   */
  public static void injectMPresenter(AssignedFragment instance, AssignPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferManager(AssignedFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
