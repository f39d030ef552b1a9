/*
 * Adds PriceADentPanelListFragment to the class-keyed map of injector factories; on injection the
 * matching factory creates a short-lived subcomponent holding that one fragment, then fills its
 * fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.PriceADentPanelListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentPanelListFragment.PriceADentPanelListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentPanelListFragment {
  private VehicleModule_ProvidePriceADentPanelListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PriceADentPanelListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentPanelListFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so apart from the bound fragment every dependency is resolved from
   * the parent component that includes this module.
   */
  @Subcomponent
  public interface PriceADentPanelListFragmentSubcomponent extends AndroidInjector<PriceADentPanelListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentPanelListFragment> {
      @Override
      AndroidInjector<PriceADentPanelListFragment> create(@BindsInstance PriceADentPanelListFragment instance);
    }
  }
}
