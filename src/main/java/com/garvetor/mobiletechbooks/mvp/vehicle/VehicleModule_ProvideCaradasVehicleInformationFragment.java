/*
 * Makes CaradasVehicleInformationFragment injectable through the class-keyed factory map. The map
 * entry points to this module's subcomponent factory, whose create call captures the fragment so
 * the returned injector can populate it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideCaradasVehicleInformationFragment.CaradasVehicleInformationFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideCaradasVehicleInformationFragment {
  private VehicleModule_ProvideCaradasVehicleInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CaradasVehicleInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasVehicleInformationFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent resolves the fragment's fields from the parent
   * component's bindings plus the fragment instance itself.
   */
  @Subcomponent
  public interface CaradasVehicleInformationFragmentSubcomponent extends AndroidInjector<CaradasVehicleInformationFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CaradasVehicleInformationFragment> {
          @Override
          AndroidInjector<CaradasVehicleInformationFragment> create(@BindsInstance CaradasVehicleInformationFragment instance);
      }
  }
}
