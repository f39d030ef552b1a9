/*
 * Maps PickerModelFragment's class to a subcomponent factory, so the fragment is injected through
 * the shared injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel.PickerModelFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerModelFragment.PickerModelFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerModelFragment {
  private VehicleModule_ProvidePickerModelFragment() {}

  /**
   * A lookup with the fragment's runtime class finds this factory, so a subclass of
   * PickerModelFragment would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerModelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerModelFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it relies on the parent graph and the bound fragment.
   */
  @Subcomponent
  public interface PickerModelFragmentSubcomponent extends AndroidInjector<PickerModelFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerModelFragment> {
      /**
       * The fragment given to create is bound in the subcomponent and is what gets injected.
       */
      @Override
      AndroidInjector<PickerModelFragment> create(@BindsInstance PickerModelFragment instance);
    }
  }
}
