/*
 * Registers VehicleTypeFragment for dagger-android injection by declaring its subcomponent and
 * binding the subcomponent's generated factory into the injector map under the VehicleTypeFragment
 * class key.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.VehicleTypeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideVehicleTypeFragment.VehicleTypeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideVehicleTypeFragment {
  private VehicleModule_ProvideVehicleTypeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleTypeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules or scope, so a new graph is created on every create call
   * and all dependencies other than the fragment come from the parent.
   */
  @Subcomponent
  public interface VehicleTypeFragmentSubcomponent extends AndroidInjector<VehicleTypeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<VehicleTypeFragment> {
          @Override
          AndroidInjector<VehicleTypeFragment> create(@BindsInstance VehicleTypeFragment instance);
      }
  }
}
