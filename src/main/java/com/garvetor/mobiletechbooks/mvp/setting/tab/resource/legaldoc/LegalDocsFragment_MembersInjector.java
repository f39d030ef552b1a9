package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import dagger.MembersInjector;

public final class LegalDocsFragment_MembersInjector implements MembersInjector<LegalDocsFragment> {
  /**
   * Sets the field directly, so mLegalDocPresenter must not be private.
   */
  public static void injectMLegalDocPresenter(LegalDocsFragment instance,
      LegalDocPresenter mLegalDocPresenter) {
    instance.mLegalDocPresenter = mLegalDocPresenter;
  }
}
