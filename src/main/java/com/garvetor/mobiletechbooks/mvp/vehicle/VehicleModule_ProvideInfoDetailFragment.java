/*
 * Maps InfoDetailFragment's class to the factory of its own subcomponent. The dispatching injector
 * finds the factory by class, passes the fragment to create, and injects it with the returned
 * injector.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInfoDetailFragment.InfoDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInfoDetailFragment {
  private VehicleModule_ProvideInfoDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InfoDetailFragmentSubcomponent extends AndroidInjector<InfoDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InfoDetailFragment> {
      /**
       * Each call yields a new subcomponent holding only the given fragment, so separate
       * InfoDetailFragment instances never share an injector.
       */
      @Override
      AndroidInjector<InfoDetailFragment> create(@BindsInstance InfoDetailFragment instance);
    }
  }
}
