/*
 * Registers how PpfFragment gets injected. Its class keys a factory in the injector map, and the
 * factory's subcomponent binds the fragment and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfFragment.PpfFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfFragment {
  private VehicleModule_ProPpfFragment() {}

  /**
   * If this entry is missing, injecting PpfFragment throws at run time instead of failing the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PpfFragmentSubcomponent extends AndroidInjector<PpfFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfFragment> {
          /**
           * The fragment instance must be non-null.
           */
          @Override
          AndroidInjector<PpfFragment> create(@BindsInstance PpfFragment instance);
      }
  }
}
