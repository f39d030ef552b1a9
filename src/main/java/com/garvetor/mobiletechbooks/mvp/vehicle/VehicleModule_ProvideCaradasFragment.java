/*
 * Registers an injector factory for CaradasFragment in a map keyed by class. A dispatching
 * injector holding that map can then find the factory from the fragment's class, build a
 * subcomponent for that one fragment and inject its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideCaradasFragment.CaradasFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideCaradasFragment {
  private VehicleModule_ProvideCaradasFragment() {}

  /**
   * The ClassKey must be unique within the component that installs this module, because a second
   * map binding under the same key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CaradasFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasFragmentSubcomponent.Factory builder);

  /**
   * With no modules declared, CaradasFragment can receive only what the parent graph provides, plus
   * itself.
   */
  @Subcomponent
  public interface CaradasFragmentSubcomponent extends AndroidInjector<CaradasFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CaradasFragment> {
          @Override
          AndroidInjector<CaradasFragment> create(@BindsInstance CaradasFragment instance);
      }
  }
}
