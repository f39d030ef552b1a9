/*
 * Builds PrintPdfPresenter instances for Dagger. get takes a model from the provider on every call
 * and passes it to newInstance, which calls the presenter's package-private constructor.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrintPdfPresenter_Factory implements Factory<PrintPdfPresenter> {
  private final Provider<PrintPdfModel> modelProvider;

  public PrintPdfPresenter_Factory(Provider<PrintPdfModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PrintPdfPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PrintPdfPresenter_Factory create(Provider<PrintPdfModel> modelProvider) {
    return new PrintPdfPresenter_Factory(modelProvider);
  }

  // Works only from this package, because the constructor it calls is package-private.
  public static PrintPdfPresenter newInstance(PrintPdfModel model) {
    return new PrintPdfPresenter(model);
  }
}
