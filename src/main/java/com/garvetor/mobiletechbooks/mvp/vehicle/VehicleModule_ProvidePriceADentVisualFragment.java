/*
 * Registers PriceADentVisualFragment with dagger-android: the subcomponent declared below is tied
 * to the parent component through the subcomponents attribute, and its factory goes into the map
 * keyed by the fragment class.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.diagram.PriceADentVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentVisualFragment.PriceADentVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentVisualFragment {
  private VehicleModule_ProvidePriceADentVisualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PriceADentVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PriceADentVisualFragmentSubcomponent extends AndroidInjector<PriceADentVisualFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentVisualFragment> {
      @Override
      AndroidInjector<PriceADentVisualFragment> create(@BindsInstance PriceADentVisualFragment instance);
    }
  }
}
