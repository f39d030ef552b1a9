/*
 * Supplies the injector for PriceADentSizeFragment: a child subcomponent is declared and its
 * factory is registered in the class-keyed map that dagger-android consults when a fragment of
 * this class is injected.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentSizeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentSizeFragment.PriceADentSizeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentSizeFragment {
  private VehicleModule_ProvidePriceADentSizeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PriceADentSizeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentSizeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PriceADentSizeFragmentSubcomponent extends AndroidInjector<PriceADentSizeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentSizeFragment> {
      @Override
      AndroidInjector<PriceADentSizeFragment> create(@BindsInstance PriceADentSizeFragment instance);
    }
  }
}
