/*
 * Fills CheckListFragment's injected fields from three providers: the base fragment's preference
 * manager, the checklist presenter, and the fragment's own preference manager. injectMembers takes
 * one value from each provider per call and assigns them in that order, starting with the base
 * class field. Each static inject method sets one field and can be called alone.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckListFragment_MembersInjector implements MembersInjector<CheckListFragment> {
  /**
   * There are two separate PreferManager providers, one for the base class field and one for this
   * fragment's preferManager. Whether they return the same instance depends on how each is bound.
   */
  private final Provider<PreferManager> basePreferManagerProvider;

  private final Provider<CheckListPresenter> mCheckListPresenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public CheckListFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider, Provider<CheckListPresenter> mCheckListPresenterProvider, Provider<PreferManager> preferManagerProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
    this.mCheckListPresenterProvider = mCheckListPresenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  public static MembersInjector<CheckListFragment> create(Provider<PreferManager> basePreferManagerProvider, Provider<CheckListPresenter> mCheckListPresenterProvider, Provider<PreferManager> preferManagerProvider) {
    return new CheckListFragment_MembersInjector(basePreferManagerProvider, mCheckListPresenterProvider, preferManagerProvider);
  }

  @Override
  public void injectMembers(CheckListFragment instance) {
    // The base class field is set through BaseFragment's own injector rather than directly here.
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
    injectMCheckListPresenter(instance, mCheckListPresenterProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectMCheckListPresenter(CheckListFragment instance,
      CheckListPresenter mCheckListPresenter) {
    instance.mCheckListPresenter = mCheckListPresenter;
  }

  /**
   * Writes the package-visible field directly, so it must run before initData reads the user name
   * and id.
   */
  public static void injectPreferManager(CheckListFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
