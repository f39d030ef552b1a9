/*
 * Registers WheelsFragment for injection: the factory of its subcomponent is bound into the
 * class-keyed injector map, and each injection creates a new subcomponent around that one
 * fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelsFragment.WheelsFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelsFragment {
  private VehicleModule_ProvideWheelsFragment() {}

  /**
   * A second binding for this key in the same component's map would fail the build as a duplicate
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(WheelsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelsFragmentSubcomponent extends AndroidInjector<WheelsFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelsFragment> {
          @Override
          AndroidInjector<WheelsFragment> create(@BindsInstance WheelsFragment instance);
      }
  }
}
