/*
 * Sets the fragment's @Inject presenter field: injectMembers takes a presenter from the provider
 * and assigns it through injectMPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailFragment_MembersInjector implements MembersInjector<LeadDetailFragment> {
  private final Provider<LeadDetailPresenter> mPresenterProvider;

  public LeadDetailFragment_MembersInjector(Provider<LeadDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeadDetailFragment> create(Provider<LeadDetailPresenter> mPresenterProvider) {
    return new LeadDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeadDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field has package access and this class is
   * in the same package.
   */
  public static void injectMPresenter(LeadDetailFragment instance, LeadDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
