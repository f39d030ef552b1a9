/*
 * Fills the two injected fields of LeadListContentFragment from providers. Each injectMembers call
 * asks each provider once, presenter first, then preferences, and writes straight into the
 * package-private fields. Those fields must therefore stay non-private and keep their names.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadListContentFragment_MembersInjector implements MembersInjector<LeadListContentFragment> {
  /**
   * Providers are held instead of values, so each injection gets whatever the provider supplies at
   * that moment.
   */
  private final Provider<LeadListContentPresenter> mPresenterProvider;
  private final Provider<PreferManager> mPreferManagerProvider;

  public LeadListContentFragment_MembersInjector(Provider<LeadListContentPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<LeadListContentFragment> create(Provider<LeadListContentPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    return new LeadListContentFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(LeadListContentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(LeadListContentFragment instance,
      LeadListContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(LeadListContentFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
