/*
 * Registers PickerYearFragment in the class-keyed injector map, pointing to a subcomponent that
 * takes the fragment and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickyear.PickerYearFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what makes its Factory injectable by the installing
 * component.
 */
@Module(subcomponents = VehicleModule_ProvidePickerYearFragment.PickerYearFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerYearFragment {
  private VehicleModule_ProvidePickerYearFragment() {}

  /**
   * The key is PickerYearFragment.class exactly, so a subclass would not match, and a duplicate
   * key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerYearFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerYearFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent uses the parent's bindings and the bound fragment.
   */
  @Subcomponent
  public interface PickerYearFragmentSubcomponent extends AndroidInjector<PickerYearFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerYearFragment> {
      /**
       * The passed fragment is bound in the graph and is the object whose members are injected.
       */
      @Override
      AndroidInjector<PickerYearFragment> create(@BindsInstance PickerYearFragment instance);
    }
  }
}
