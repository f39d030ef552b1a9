/*
 * Contributes PickerVehicleInfoDialogFragment to the class-keyed injector map, whose factory
 * builds a subcomponent around the given instance and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerVehicleInfoDialogFragment.PickerVehicleInfoDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerVehicleInfoDialogFragment {
  /**
   * The constructor is private because the class only carries Dagger annotations and an abstract
   * binding.
   */
  private VehicleModule_ProvidePickerVehicleInfoDialogFragment() {}

  /**
   * The entry's key is PickerVehicleInfoDialogFragment.class and its value is the subcomponent
   * Factory, so a duplicate key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerVehicleInfoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerVehicleInfoDialogFragmentSubcomponent.Factory builder);

  /**
   * Since the subcomponent declares no modules, only the parent graph and the bound instance are
   * available to it.
   */
  @Subcomponent
  public interface PickerVehicleInfoDialogFragmentSubcomponent extends AndroidInjector<PickerVehicleInfoDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerVehicleInfoDialogFragment> {
      @Override
      AndroidInjector<PickerVehicleInfoDialogFragment> create(@BindsInstance PickerVehicleInfoDialogFragment instance);
    }
  }
}
