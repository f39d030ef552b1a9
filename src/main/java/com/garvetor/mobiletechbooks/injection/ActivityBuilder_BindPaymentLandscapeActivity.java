/*
 * Lets dagger.android inject PaymentLandscapeActivity through a subcomponent built from MainModule
 * and VehicleModule, found via the activity's class key.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent exists only in components that install this module.
 */
@Module(subcomponents = ActivityBuilder_BindPaymentLandscapeActivity.PaymentLandscapeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPaymentLandscapeActivity {
  private ActivityBuilder_BindPaymentLandscapeActivity() {}

  /**
   * Only PaymentLandscapeActivity.class is the key; another activity sharing the same modules
   * still needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentLandscapeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentLandscapeActivitySubcomponent.Factory builder);

  /**
   * Reuses MainModule and VehicleModule from the main screen. Anything those modules need from the
   * activity must resolve with a PaymentLandscapeActivity bound.
   */
  @Subcomponent(modules = {MainModule.class, VehicleModule.class})
  public interface PaymentLandscapeActivitySubcomponent extends AndroidInjector<PaymentLandscapeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaymentLandscapeActivity> {
      /**
       * create runs once per injection, and each call yields a subcomponent for that one activity.
       */
      @Override
      AndroidInjector<PaymentLandscapeActivity> create(@BindsInstance PaymentLandscapeActivity instance);
    }
  }
}
