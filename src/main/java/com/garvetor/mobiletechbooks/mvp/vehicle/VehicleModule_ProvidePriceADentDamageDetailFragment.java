/*
 * Registers PriceADentDamageDetailFragment under its class in the injector map, with a
 * subcomponent factory that receives the fragment and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentDamageDetailFragment.PriceADentDamageDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentDamageDetailFragment {
  /**
   * The constructor is private because this class only carries Dagger annotations.
   */
  private VehicleModule_ProvidePriceADentDamageDetailFragment() {}

  /**
   * The map value is the subcomponent Factory, keyed by PriceADentDamageDetailFragment.class, and
   * a second entry with that key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentDamageDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentDamageDetailFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it uses only the parent graph and the bound fragment.
   */
  @Subcomponent
  public interface PriceADentDamageDetailFragmentSubcomponent extends AndroidInjector<PriceADentDamageDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentDamageDetailFragment> {
      @Override
      AndroidInjector<PriceADentDamageDetailFragment> create(@BindsInstance PriceADentDamageDetailFragment instance);
    }
  }
}
