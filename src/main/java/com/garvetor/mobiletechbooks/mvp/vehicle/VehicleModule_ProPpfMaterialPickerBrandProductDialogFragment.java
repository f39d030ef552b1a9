/*
 * Provides injection for PpfMaterialPickerBrandProductFragment. A class-keyed map entry points
 * dagger.android at this module's subcomponent factory, which builds a subcomponent around each
 * fragment and injects it using bindings from the installing component.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandProductFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfMaterialPickerBrandProductDialogFragment.PpfMaterialPickerBrandProductFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfMaterialPickerBrandProductDialogFragment {
  /**
   * Only abstract bindings live here, so the class is never instantiated.
   */
  private VehicleModule_ProPpfMaterialPickerBrandProductDialogFragment() {}

  /**
   * Without this entry, injecting the fragment throws at run time because no factory matches its
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfMaterialPickerBrandProductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfMaterialPickerBrandProductFragmentSubcomponent.Factory builder);

  /**
   * Every PpfMaterialPickerBrandProductFragment gets a fresh graph, so subcomponent-scoped bindings
   * are not shared between two open instances.
   */
  @Subcomponent
  public interface PpfMaterialPickerBrandProductFragmentSubcomponent extends AndroidInjector<PpfMaterialPickerBrandProductFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfMaterialPickerBrandProductFragment> {
          /**
           * The fragment passed in becomes injectable within that subcomponent.
           */
          @Override
          AndroidInjector<PpfMaterialPickerBrandProductFragment> create(@BindsInstance PpfMaterialPickerBrandProductFragment instance);
      }
  }
}
