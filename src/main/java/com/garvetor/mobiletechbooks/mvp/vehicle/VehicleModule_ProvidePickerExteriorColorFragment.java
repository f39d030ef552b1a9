/*
 * Adds PickerExteriorColorFragment to the class-keyed injector map, pointing to a subcomponent
 * that takes the fragment instance and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerExteriorColorFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerExteriorColorFragment.PickerExteriorColorFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerExteriorColorFragment {
  /**
   * The constructor is private because this class exists only to carry Dagger annotations.
   */
  private VehicleModule_ProvidePickerExteriorColorFragment() {}

  /**
   * The entry is keyed by PickerExteriorColorFragment.class, and registering that key a second
   * time would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerExteriorColorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerExteriorColorFragmentSubcomponent.Factory builder);

  /**
   * Because no modules are listed, this subcomponent draws only on the parent's bindings and the
   * fragment.
   */
  @Subcomponent
  public interface PickerExteriorColorFragmentSubcomponent extends AndroidInjector<PickerExteriorColorFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerExteriorColorFragment> {
      @Override
      AndroidInjector<PickerExteriorColorFragment> create(@BindsInstance PickerExteriorColorFragment instance);
    }
  }
}
