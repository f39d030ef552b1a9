/*
 * Puts PpfPanelsFragment's subcomponent factory into the class-keyed injector map and declares
 * that subcomponent under the installing component. Injecting the fragment then builds a
 * subcomponent around it and fills its members from the parent graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels.PpfPanelsFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfPanelsFragment.PpfPanelsFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfPanelsFragment {
  /**
   * Cannot be instantiated, because every member is an abstract binding.
   */
  private VehicleModule_ProPpfPanelsFragment() {}

  /**
   * The key is the exact fragment class, so subclasses get no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfPanelsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfPanelsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules.
   */
  @Subcomponent
  public interface PpfPanelsFragmentSubcomponent extends AndroidInjector<PpfPanelsFragment> {

      /**
       * The factory comes from the parent component, and each create call yields an injector for one
       * PpfPanelsFragment only.
       */
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfPanelsFragment> {
          @Override
          AndroidInjector<PpfPanelsFragment> create(@BindsInstance PpfPanelsFragment instance);
      }
  }
}
