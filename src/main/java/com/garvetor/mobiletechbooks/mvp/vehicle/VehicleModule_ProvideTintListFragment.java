/*
 * Registers the injector factory for TintListFragment: the subcomponent declared below becomes a
 * child of the component that includes this module, and its factory is placed in the map keyed by
 * TintListFragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list.TintListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideTintListFragment.TintListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideTintListFragment {
  private VehicleModule_ProvideTintListFragment() {}

  /**
   * Lookup is by the exact class of the instance being injected, so subclasses need their own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TintListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TintListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TintListFragmentSubcomponent extends AndroidInjector<TintListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<TintListFragment> {
          @Override
          AndroidInjector<TintListFragment> create(@BindsInstance TintListFragment instance);
      }
  }
}
