/*
 * Registers CountFragment for dagger.android injection. Its class keys this module's subcomponent
 * factory in the injector map, and the subcomponent injects the fragment from bindings in the
 * component installing this module.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.CountFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideAddOnsFragment.CountFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideAddOnsFragment {
  /**
   * Holds only abstract bindings, so no instance is ever made.
   */
  private VehicleModule_ProvideAddOnsFragment() {}

  /**
   * Without this entry, injecting CountFragment throws at run time because no factory matches its
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(CountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CountFragmentSubcomponent.Factory builder);

  /**
   * Despite AddOns in its name, this injector serves CountFragment from the hail detail package.
   */
  @Subcomponent
  public interface CountFragmentSubcomponent extends AndroidInjector<CountFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CountFragment> {
      @Override
      AndroidInjector<CountFragment> create(@BindsInstance CountFragment instance);
    }
  }
}
