/*
 * Fills the StatementsPresenter and PreferManager fields of a StatementsContentFragment, each from
 * its own Provider. injectMembers asks each provider for a value on every call, presenter first,
 * then PreferManager. The static inject methods let either field be set alone from a value
 * supplied directly.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.statement.list.StatementsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementsContentFragment_MembersInjector implements MembersInjector<StatementsContentFragment> {
  private final Provider<StatementsPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public StatementsContentFragment_MembersInjector(
      Provider<StatementsPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<StatementsContentFragment> create(
      Provider<StatementsPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    // Returns a new injector each time; the providers are kept and not called until injectMembers.
    return new StatementsContentFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(StatementsContentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(
      StatementsContentFragment instance, StatementsPresenter mPresenter) {
    // Direct field writes mean mPresenter and mPreferManager must not be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(
      StatementsContentFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
