/*
 * Registers NonOEMPartInputPriceFragment for dagger-android injection: the module declares a
 * subcomponent whose factory is placed in the class-keyed injector map, so injecting the fragment
 * creates a subcomponent with that fragment bound and fills its injected fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.NonOEMPartInputPriceFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideNonOEMPartInputPriceFragment.NonOEMPartInputPriceFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideNonOEMPartInputPriceFragment {
  private VehicleModule_ProvideNonOEMPartInputPriceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NonOEMPartInputPriceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NonOEMPartInputPriceFragmentSubcomponent.Factory builder);

  /**
   * Being a subcomponent, it can use the parent component's bindings in addition to the fragment
   * instance.
   */
  @Subcomponent
  public interface NonOEMPartInputPriceFragmentSubcomponent extends AndroidInjector<NonOEMPartInputPriceFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<NonOEMPartInputPriceFragment> {
          @Override
          AndroidInjector<NonOEMPartInputPriceFragment> create(@BindsInstance NonOEMPartInputPriceFragment instance);
      }
  }
}
