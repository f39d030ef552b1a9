package com.garvetor.mobiletechbooks.mvp.leads.detail;

import dagger.MembersInjector;

public final class LeadDetailFragment_MembersInjector implements MembersInjector<LeadDetailFragment> {
  /**
   * Sets the presenter field directly. This must happen before onAttach, which calls mPresenter.
   */
  public static void injectMPresenter(LeadDetailFragment instance, LeadDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
