/*
 * Maps PriceADentDamageList's class to a subcomponent factory in the injector map, so instances of
 * that type are injected through their own subcomponent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageList;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentDamageList.PriceADentDamageListSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentDamageList {
  /**
   * The private constructor blocks instances, since Dagger reads only this class's annotations.
   */
  private VehicleModule_ProvidePriceADentDamageList() {}

  /**
   * A lookup with the runtime class of PriceADentDamageList returns this factory, and a duplicate
   * key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentDamageList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentDamageListSubcomponent.Factory builder);

  /**
   * Because no modules are declared, this subcomponent draws on the parent graph and the bound
   * instance.
   */
  @Subcomponent
  public interface PriceADentDamageListSubcomponent extends AndroidInjector<PriceADentDamageList> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentDamageList> {
      /**
       * The instance handed to create is bound in the graph and is the object that gets injected.
       */
      @Override
      AndroidInjector<PriceADentDamageList> create(@BindsInstance PriceADentDamageList instance);
    }
  }
}
