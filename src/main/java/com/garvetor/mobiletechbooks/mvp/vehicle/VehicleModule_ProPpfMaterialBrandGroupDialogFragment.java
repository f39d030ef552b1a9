/*
 * Makes PpfMaterialBrandGroupDialogFragment injectable through dagger.android. The @IntoMap
 * binding keys its subcomponent factory by the dialog's class, and the subcomponents attribute
 * attaches that subcomponent to the component installing this module.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialBrandGroupDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfMaterialBrandGroupDialogFragment.PpfMaterialBrandGroupDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfMaterialBrandGroupDialogFragment {
  /**
   * No instance is needed because every method is an abstract binding.
   */
  private VehicleModule_ProPpfMaterialBrandGroupDialogFragment() {}

  /**
   * The key must be the exact class of the dialog being injected, and a duplicate key elsewhere in
   * the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfMaterialBrandGroupDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfMaterialBrandGroupDialogFragmentSubcomponent.Factory builder);

  /**
   * Each PpfMaterialBrandGroupDialogFragment gets its own subcomponent. Dependencies not bound here
   * must come from the parent component, or injection fails at build time.
   */
  @Subcomponent
  public interface PpfMaterialBrandGroupDialogFragmentSubcomponent extends AndroidInjector<PpfMaterialBrandGroupDialogFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfMaterialBrandGroupDialogFragment> {
          @Override
          AndroidInjector<PpfMaterialBrandGroupDialogFragment> create(@BindsInstance PpfMaterialBrandGroupDialogFragment instance);
      }
  }
}
