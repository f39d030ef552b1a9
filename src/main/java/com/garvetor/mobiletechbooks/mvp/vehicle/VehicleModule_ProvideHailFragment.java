/*
 * Registers HailFragment's subcomponent factory under its class key. The dispatching injector
 * resolves the factory from the fragment's class and then injects the fragment through the
 * subcomponent it creates.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailFragment.HailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailFragment {
  private VehicleModule_ProvideHailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HailFragmentSubcomponent extends AndroidInjector<HailFragment> {
    /**
     * create must receive the fragment that will later be injected, since that instance becomes
     * this subcomponent's binding for HailFragment.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailFragment> {
      @Override
      AndroidInjector<HailFragment> create(@BindsInstance HailFragment instance);
    }
  }
}
