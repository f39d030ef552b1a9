package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Writes straight into the fields, so they must stay non-private and in this package.
 */
public final class LeadListContentFragment_MembersInjector implements MembersInjector<LeadListContentFragment> {
  public static void injectMPresenter(LeadListContentFragment instance,
      LeadListContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(LeadListContentFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
