/*
 * Fills the dialog's presenter field: injectMembers takes a presenter from the provider on each
 * call and assigns it through the static helper.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewDocumentDialog_MembersInjector implements MembersInjector<PreviewDocumentDialog> {
  @Override
  public void injectMembers(PreviewDocumentDialog instance) {
    injectMPreviewDocumentPresenter(instance, this.mPreviewDocumentPresenterProvider.get());
  }

  private Provider<PreviewDocumentPresenter> mPreviewDocumentPresenterProvider;

  public PreviewDocumentDialog_MembersInjector(Provider<PreviewDocumentPresenter> mPreviewDocumentPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPreviewDocumentPresenterProvider != null;
    this.mPreviewDocumentPresenterProvider = mPreviewDocumentPresenterProvider;
  }

  public static MembersInjector<PreviewDocumentDialog> create(Provider<PreviewDocumentPresenter> mPreviewDocumentPresenterProvider) {
    return new PreviewDocumentDialog_MembersInjector(mPreviewDocumentPresenterProvider);
  }

  /**
   * Writes the package-private field directly, so this helper must live in the dialog's package.
   */
  public static void injectMPreviewDocumentPresenter(PreviewDocumentDialog instance, PreviewDocumentPresenter mPreviewDocumentPresenter) {
    instance.mPreviewDocumentPresenter = mPreviewDocumentPresenter;
  }
}
