/*
 * Maps PdrListFragment's class to a subcomponent factory, so the fragment is injected through the
 * shared injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list.PdrListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePdrListFragment.PdrListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePdrListFragment {
  private VehicleModule_ProvidePdrListFragment() {}

  /**
   * A lookup with the fragment's runtime class returns this factory, and a subclass would not
   * match the key.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PdrListFragmentSubcomponent extends AndroidInjector<PdrListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PdrListFragment> {
      /**
       * The given fragment is bound in the subcomponent and is the object whose members are
       * injected.
       */
      @Override
      AndroidInjector<PdrListFragment> create(@BindsInstance PdrListFragment instance);
    }
  }
}
