/*
 * Dagger factory for the presenter: each get() takes a fresh model from the provider and hands it
 * to newInstance, so every call builds a new presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaradasDocumentPresenter_Factory implements Factory<CaradasDocumentPresenter> {
  private final Provider<CaradasDocumentModel> modelProvider;

  public CaradasDocumentPresenter_Factory(Provider<CaradasDocumentModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CaradasDocumentPresenter get() {
    return newInstance(modelProvider.get());
  }

  /**
   * Lets callers build a presenter from a model they already hold, without a provider.
   */
  public static CaradasDocumentPresenter newInstance(CaradasDocumentModel model) {
    return new CaradasDocumentPresenter(model);
  }
}
