/*
 * Fills the statement content fragment's presenter and preference manager from two providers.
 * injectMembers takes one instance from each provider, presenter first, and the static inject
 * methods let either field be set alone. Both must be filled before the fragment's onCreate, which
 * calls onAttachView on the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatementsDetailContentFragment_MembersInjector implements MembersInjector<StatementsDetailContentFragment> {
  private final Provider<StatementsDetailPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPrefManagerProvider;

  public StatementsDetailContentFragment_MembersInjector(Provider<StatementsDetailPresenter> mPresenterProvider, Provider<PreferManager> mPrefManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<StatementsDetailContentFragment> create(Provider<StatementsDetailPresenter> mPresenterProvider, Provider<PreferManager> mPrefManagerProvider) {
    return new StatementsDetailContentFragment_MembersInjector(mPresenterProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(StatementsDetailContentFragment instance) {
    // Each injection calls get again, so whether fragments share a presenter depends on how its
    // provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPresenter(StatementsDetailContentFragment instance,
      StatementsDetailPresenter mPresenter) {
    // Direct assignment requires the field to stay non-private and the fragment to stay in this
    // package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(StatementsDetailContentFragment instance,
      PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
