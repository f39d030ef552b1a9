/*
 * Lets TintFragment be injected: a subcomponent is declared for this fragment class and its
 * factory is keyed by TintFragment in the multibound injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideTintFragment.TintFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideTintFragment {
  private VehicleModule_ProvideTintFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TintFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TintFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TintFragmentSubcomponent extends AndroidInjector<TintFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<TintFragment> {
          /**
           * Each call to create yields a new subcomponent bound to the given fragment, so two
           * fragment instances get separate graphs.
           */
          @Override
          AndroidInjector<TintFragment> create(@BindsInstance TintFragment instance);
      }
  }
}
