/*
 * Fills the two injected fields of an EmailHistoryFragment, the presenter and the preference
 * manager, from the providers it was built with. injectMembers asks each provider for a value at
 * the moment it runs. The static helpers make the same assignments with values the caller already
 * has.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailHistoryFragment_MembersInjector implements MembersInjector<EmailHistoryFragment> {
  private final Provider<EmailHistoryPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public EmailHistoryFragment_MembersInjector(Provider<EmailHistoryPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(EmailHistoryFragment instance) {
    // Each injectMembers call takes a new get() from both providers.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(EmailHistoryFragment instance, EmailHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(EmailHistoryFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
