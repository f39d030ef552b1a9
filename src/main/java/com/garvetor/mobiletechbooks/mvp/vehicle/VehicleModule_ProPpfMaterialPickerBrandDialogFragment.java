/*
 * Connects PpfMaterialPickerBrandFragment to dagger.android injection. Its class keys an entry in
 * the injector factory map, and the subcomponent declared here, a child of the installing
 * component, injects each fragment from the parent's bindings.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfMaterialPickerBrandDialogFragment.PpfMaterialPickerBrandFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfMaterialPickerBrandDialogFragment {
  /**
   * Holds abstract bindings only, so the private constructor is never used.
   */
  private VehicleModule_ProPpfMaterialPickerBrandDialogFragment() {}

  /**
   * Dispatch matches on the fragment's exact class, so only PpfMaterialPickerBrandFragment itself
   * resolves here, not a subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfMaterialPickerBrandFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfMaterialPickerBrandFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own.
   */
  @Subcomponent
  public interface PpfMaterialPickerBrandFragmentSubcomponent extends AndroidInjector<PpfMaterialPickerBrandFragment> {

      /**
       * The instance passed to create is bound as itself, so members injected here may depend on
       * that PpfMaterialPickerBrandFragment.
       */
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfMaterialPickerBrandFragment> {
          @Override
          AndroidInjector<PpfMaterialPickerBrandFragment> create(@BindsInstance PpfMaterialPickerBrandFragment instance);
      }
  }
}
