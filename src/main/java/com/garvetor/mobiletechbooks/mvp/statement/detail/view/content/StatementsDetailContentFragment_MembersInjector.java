package com.garvetor.mobiletechbooks.mvp.statement.detail.view.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailPresenter;

import dagger.MembersInjector;

/**
 * Dagger calls these statics. They assign fields directly, so mPresenter and mPrefManager must
 * stay non-private.
 */
public final class StatementsDetailContentFragment_MembersInjector implements MembersInjector<StatementsDetailContentFragment> {
  public static void injectMPresenter(StatementsDetailContentFragment instance,
      StatementsDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(StatementsDetailContentFragment instance,
      PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
