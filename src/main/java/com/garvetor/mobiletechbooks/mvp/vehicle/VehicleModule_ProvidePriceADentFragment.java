/*
 * Wires PriceADentFragment into dagger-android: a per-fragment subcomponent is declared, and its
 * factory is bound into the multibound map keyed by the fragment's class, where the dispatching
 * injector looks it up to build an injector for one instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentFragment.PriceADentFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentFragment {
  private VehicleModule_ProvidePriceADentFragment() {}

  /**
   * Lookup uses the exact runtime class, so a subclass of PriceADentFragment would not find this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PriceADentFragmentSubcomponent extends AndroidInjector<PriceADentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentFragment> {
      @Override
      AndroidInjector<PriceADentFragment> create(@BindsInstance PriceADentFragment instance);
    }
  }
}
