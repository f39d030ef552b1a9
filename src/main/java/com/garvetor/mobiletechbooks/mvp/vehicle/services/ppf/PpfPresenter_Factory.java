/*
 * Creates a PpfPresenter for Dagger injection from a PpfModel provider; each get builds a new
 * presenter, whose constructor resets the model's cache.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PpfPresenter_Factory implements Factory<PpfPresenter> {
  private final Provider<PpfModel> modelProvider;

  public PpfPresenter_Factory(Provider<PpfModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PpfPresenter get() {
    // Asks the provider for a model on every call instead of holding one.
    return newInstance(modelProvider.get());
  }

  public static PpfPresenter newInstance(PpfModel model) {
    return new PpfPresenter(model);
  }
}
