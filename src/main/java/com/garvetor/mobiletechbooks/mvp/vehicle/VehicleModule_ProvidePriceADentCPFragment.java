/*
 * Adds PriceADentCPFragment's injector factory to the class-keyed map; the factory creates a
 * subcomponent bound to the fragment that injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentCPFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentCPFragment.PriceADentCPFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentCPFragment {
  private VehicleModule_ProvidePriceADentCPFragment() {}

  /**
   * PriceADentCPFragment.class is the key, so lookups with that exact runtime class find this
   * factory, and subclasses would not.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentCPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentCPFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent sees the parent's bindings plus the fragment
   * instance.
   */
  @Subcomponent
  public interface PriceADentCPFragmentSubcomponent extends AndroidInjector<PriceADentCPFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentCPFragment> {
      /**
       * The fragment passed in is bound in the subcomponent and is also the injection target.
       */
      @Override
      AndroidInjector<PriceADentCPFragment> create(@BindsInstance PriceADentCPFragment instance);
    }
  }
}
