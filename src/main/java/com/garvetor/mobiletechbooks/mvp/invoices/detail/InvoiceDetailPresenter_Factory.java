/*
 * Dagger Factory for InvoiceDetailPresenter. get asks the stored provider for a model on each call
 * and passes it to newInstance, so every get builds a new presenter. create only wraps a provider
 * in a new factory.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceDetailPresenter_Factory implements Factory<InvoiceDetailPresenter> {
  private final Provider<InvoiceDetailModel> modelProvider;

  public InvoiceDetailPresenter_Factory(Provider<InvoiceDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InvoiceDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static InvoiceDetailPresenter_Factory create(Provider<InvoiceDetailModel> modelProvider) {
    return new InvoiceDetailPresenter_Factory(modelProvider);
  }

  public static InvoiceDetailPresenter newInstance(InvoiceDetailModel model) {
    return new InvoiceDetailPresenter(model);
  }
}
