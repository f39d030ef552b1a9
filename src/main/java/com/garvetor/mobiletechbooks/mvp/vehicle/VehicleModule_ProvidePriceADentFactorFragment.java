/*
 * Contributes PriceADentFactorFragment's injector factory to the class-keyed map; the factory
 * builds a subcomponent holding the fragment and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentFactorFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes its Factory injectable in whichever component installs
 * this module.
 */
@Module(subcomponents = VehicleModule_ProvidePriceADentFactorFragment.PriceADentFactorFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentFactorFragment {
  private VehicleModule_ProvidePriceADentFactorFragment() {}

  /**
   * The key is PriceADentFactorFragment.class exactly, so a subclass would need its own entry, and
   * registering the same key twice would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentFactorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentFactorFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules, so it relies on the parent's bindings and the bound fragment.
   */
  @Subcomponent
  public interface PriceADentFactorFragmentSubcomponent extends AndroidInjector<PriceADentFactorFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentFactorFragment> {
      @Override
      AndroidInjector<PriceADentFactorFragment> create(@BindsInstance PriceADentFactorFragment instance);
    }
  }
}
