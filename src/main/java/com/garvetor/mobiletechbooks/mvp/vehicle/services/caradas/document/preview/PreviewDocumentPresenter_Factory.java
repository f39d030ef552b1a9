/*
 * Builds presenters for injection: get takes a model from the provider on each call and constructs
 * a new presenter through newInstance. Being in the same package, newInstance can reach the
 * protected constructor.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewDocumentPresenter_Factory implements Factory<PreviewDocumentPresenter> {
  @Override
  public PreviewDocumentPresenter get() {
    return newInstance(mIModelProvider.get());
  }

  private Provider<PreviewDocumentModel> mIModelProvider;

  public PreviewDocumentPresenter_Factory(Provider<PreviewDocumentModel> mIModelProvider) {
    // Checked only when Java assertions are enabled.
    assert mIModelProvider != null;
    this.mIModelProvider = mIModelProvider;
  }

  public static Factory<PreviewDocumentPresenter> create(Provider<PreviewDocumentModel> mIModelProvider) {
    return new PreviewDocumentPresenter_Factory(mIModelProvider);
  }

  /** Proxies {@link PreviewDocumentPresenter#PreviewDocumentPresenter} */
  public static PreviewDocumentPresenter newInstance(PreviewDocumentModel iModel) {
    return new PreviewDocumentPresenter(iModel);
  }
}
