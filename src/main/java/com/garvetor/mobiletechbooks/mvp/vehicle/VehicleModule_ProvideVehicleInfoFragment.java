/*
 * Supplies an injector for VehicleInfoFragment: the subcomponent below is attached to the
 * installing component through the subcomponents attribute, and its factory is mapped under
 * VehicleInfoFragment's class for dagger-android's dispatching lookup.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideVehicleInfoFragment.VehicleInfoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideVehicleInfoFragment {
  private VehicleModule_ProvideVehicleInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VehicleInfoFragmentSubcomponent extends AndroidInjector<VehicleInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VehicleInfoFragment> {
      /**
       * The fragment passed in is bound into the subcomponent so its bindings can take it as a
       * dependency.
       */
      @Override
      AndroidInjector<VehicleInfoFragment> create(@BindsInstance VehicleInfoFragment instance);
    }
  }
}
