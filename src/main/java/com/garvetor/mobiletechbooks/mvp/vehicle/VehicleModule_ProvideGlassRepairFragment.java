/*
 * Registers GlassRepairFragment's injector factory under its class key. The dispatching injector
 * finds the factory from the fragment's class and uses the subcomponent it creates to inject that
 * fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassRepairFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassRepairFragment.GlassRepairFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassRepairFragment {
  /**
   * The module holds only abstract bindings, so Dagger needs no instance of it, and the private
   * constructor prevents one from being made.
   */
  private VehicleModule_ProvideGlassRepairFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassRepairFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassRepairFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassRepairFragmentSubcomponent extends AndroidInjector<GlassRepairFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassRepairFragment> {
          @Override
          AndroidInjector<GlassRepairFragment> create(@BindsInstance GlassRepairFragment instance);
      }
  }
}
