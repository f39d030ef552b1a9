package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Reuses MainModule and VehicleModule from the main screen. Anything those modules need from the
 * activity must resolve with a PaymentLandscapeActivity bound.
 */
@Subcomponent(modules = {MainModule.class, VehicleModule.class})
public interface ActivityBuilder_BindPaymentLandscapeActivity$PaymentLandscapeActivitySubcomponent extends AndroidInjector<PaymentLandscapeActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PaymentLandscapeActivity> {
    @Override
    AndroidInjector<PaymentLandscapeActivity> create(@BindsInstance PaymentLandscapeActivity instance);
  }
}
