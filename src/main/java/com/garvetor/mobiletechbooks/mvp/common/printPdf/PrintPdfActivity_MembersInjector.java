/*
 * Sets the presenter field of a PrintPdfActivity from a Provider. create wraps the provider, and
 * injectMembers asks it for an instance on every call, then assigns that instance through the
 * static injectMPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintPdfActivity_MembersInjector implements MembersInjector<PrintPdfActivity> {
  @Override
  public void injectMembers(PrintPdfActivity instance) {
    PrintPdfActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter in the activity must stay visible within this
   * package.
   */
  public static void injectMPresenter(PrintPdfActivity instance,
      PrintPdfPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  private final Provider<PrintPdfPresenter> mPresenterProvider;

  public PrintPdfActivity_MembersInjector(Provider<PrintPdfPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintPdfActivity> create(
      Provider<PrintPdfPresenter> mPresenterProvider) {
    return new PrintPdfActivity_MembersInjector(mPresenterProvider);
  }
}
