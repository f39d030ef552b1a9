/*
 * Registers PickerMakeFragment's injector factory in the class-keyed map; the factory takes the
 * fragment and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake.PickerMakeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerMakeFragment.PickerMakeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerMakeFragment {
  /**
   * The private constructor prevents instantiation, since Dagger reads only this class's
   * annotations.
   */
  private VehicleModule_ProvidePickerMakeFragment() {}

  /**
   * PickerMakeFragment.class is the key, and a second entry under that key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerMakeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerMakeFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent sees the parent's bindings and the bound fragment.
   */
  @Subcomponent
  public interface PickerMakeFragmentSubcomponent extends AndroidInjector<PickerMakeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerMakeFragment> {
      @Override
      AndroidInjector<PickerMakeFragment> create(@BindsInstance PickerMakeFragment instance);
    }
  }
}
