/*
 * Makes PickerInteriorColorDialogFragment injectable through the class-keyed map; its factory
 * creates a subcomponent that holds the instance and performs injection.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerInteriorColorDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes its Factory available to whichever component installs this
 * module.
 */
@Module(subcomponents = VehicleModule_ProvidePickerInteriorColorDialogFragment.PickerInteriorColorDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerInteriorColorDialogFragment {
  private VehicleModule_ProvidePickerInteriorColorDialogFragment() {}

  /**
   * The key matches the exact class only, so lookups with the runtime class of
   * PickerInteriorColorDialogFragment find this factory, and a subclass would not.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerInteriorColorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerInteriorColorDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own, so it uses the parent graph plus the bound
   * instance.
   */
  @Subcomponent
  public interface PickerInteriorColorDialogFragmentSubcomponent extends AndroidInjector<PickerInteriorColorDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerInteriorColorDialogFragment> {
      /**
       * The instance passed in is both bound in the graph and the target of injection.
       */
      @Override
      AndroidInjector<PickerInteriorColorDialogFragment> create(@BindsInstance PickerInteriorColorDialogFragment instance);
    }
  }
}
