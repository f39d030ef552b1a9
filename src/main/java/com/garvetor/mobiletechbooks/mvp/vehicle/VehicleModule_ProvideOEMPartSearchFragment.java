/*
 * Makes OEMPartSearchFragment injectable through dagger-android: a subcomponent is declared for
 * it, and the subcomponent's factory is bound into the injector map under the fragment's class so
 * the dispatching injector can create it per instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSearchFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideOEMPartSearchFragment.OEMPartSearchFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideOEMPartSearchFragment {
  private VehicleModule_ProvideOEMPartSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OEMPartSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OEMPartSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OEMPartSearchFragmentSubcomponent extends AndroidInjector<OEMPartSearchFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<OEMPartSearchFragment> {
          @Override
          AndroidInjector<OEMPartSearchFragment> create(@BindsInstance OEMPartSearchFragment instance);
      }
  }
}
