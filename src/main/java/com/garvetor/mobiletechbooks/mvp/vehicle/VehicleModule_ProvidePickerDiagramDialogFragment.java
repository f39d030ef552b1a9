/*
 * Registers PickerDiagramDialogFragment under its class in the injector map, with a subcomponent
 * factory that receives the fragment and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram.PickerDiagramDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerDiagramDialogFragment.PickerDiagramDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerDiagramDialogFragment {
  private VehicleModule_ProvidePickerDiagramDialogFragment() {}

  /**
   * A lookup with the fragment's runtime class returns this factory, so a subclass would need its
   * own entry, and a duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerDiagramDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerDiagramDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so it relies on the parent graph and the bound fragment.
   */
  @Subcomponent
  public interface PickerDiagramDialogFragmentSubcomponent extends AndroidInjector<PickerDiagramDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerDiagramDialogFragment> {
      @Override
      AndroidInjector<PickerDiagramDialogFragment> create(@BindsInstance PickerDiagramDialogFragment instance);
    }
  }
}
