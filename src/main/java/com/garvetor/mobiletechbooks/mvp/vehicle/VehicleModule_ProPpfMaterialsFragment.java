/*
 * Registers PpfMaterialsFragment with dagger.android. Its class keys a subcomponent factory in the
 * injector map, and that subcomponent injects the fragment from the parent component's bindings.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfMaterialsFragment.PpfMaterialsFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfMaterialsFragment {
  /**
   * Never instantiated, because it holds only abstract bindings.
   */
  private VehicleModule_ProPpfMaterialsFragment() {}

  /**
   * Matched against the exact runtime class of the fragment being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfMaterialsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfMaterialsFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so it adds only the fragment instance.
   */
  @Subcomponent
  public interface PpfMaterialsFragmentSubcomponent extends AndroidInjector<PpfMaterialsFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfMaterialsFragment> {
          @Override
          AndroidInjector<PpfMaterialsFragment> create(@BindsInstance PpfMaterialsFragment instance);
      }
  }
}
