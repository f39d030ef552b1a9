/*
 * Supplies FactorPresenter instances for Dagger, creating a new FactorModel for each one.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import dagger.internal.Factory;

public final class FactorPresenter_Factory implements Factory<FactorPresenter> {
  @Override
  public FactorPresenter get() {
    // Every call returns a separate presenter and model, so no state is shared between them.
    return newInstance(new FactorModel());
  }

  public static FactorPresenter newInstance(FactorModel model) {
    return new FactorPresenter(model);
  }
}
