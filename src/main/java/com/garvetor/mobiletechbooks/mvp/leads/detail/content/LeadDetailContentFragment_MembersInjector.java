/*
 * Fills the fragment's presenter field. injectMembers takes a presenter from the provider on each
 * call and assigns it directly, which is why the field is package-visible and not private.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailContentFragment_MembersInjector implements MembersInjector<LeadDetailContentFragment> {
  private final Provider<LeadDetailContentPresenter> mPresenterProvider;

  public LeadDetailContentFragment_MembersInjector(
      Provider<LeadDetailContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LeadDetailContentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LeadDetailContentFragment instance,
      LeadDetailContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
