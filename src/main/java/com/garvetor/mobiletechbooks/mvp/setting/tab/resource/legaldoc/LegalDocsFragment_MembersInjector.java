/*
 * Sets LegalDocsFragment's mLegalDocPresenter from a Dagger Provider; injectMembers asks the
 * provider for a value on each call and writes it straight into the fragment's package-visible
 * field.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalDocsFragment_MembersInjector implements MembersInjector<LegalDocsFragment> {
  private final Provider<LegalDocPresenter> mLegalDocPresenterProvider;

  public LegalDocsFragment_MembersInjector(Provider<LegalDocPresenter> mLegalDocPresenterProvider) {
    this.mLegalDocPresenterProvider = mLegalDocPresenterProvider;
  }

  public static MembersInjector<LegalDocsFragment> create(Provider<LegalDocPresenter> mLegalDocPresenterProvider) {
    return new LegalDocsFragment_MembersInjector(mLegalDocPresenterProvider);
  }

  @Override
  public void injectMembers(LegalDocsFragment instance) {
    injectMLegalDocPresenter(instance, mLegalDocPresenterProvider.get());
  }

  /**
   * Static so the field can be written without an injector instance; it must sit in the fragment's
   * package because the field is not private.
   */
  public static void injectMLegalDocPresenter(LegalDocsFragment instance,
      LegalDocPresenter mLegalDocPresenter) {
    instance.mLegalDocPresenter = mLegalDocPresenter;
  }
}
