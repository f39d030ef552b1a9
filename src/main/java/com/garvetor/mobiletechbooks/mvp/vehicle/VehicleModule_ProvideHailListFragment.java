/*
 * Makes HailListFragment injectable through the class-keyed factory map. Its factory is found by
 * the fragment's class, and create returns a subcomponent bound to that fragment, which then
 * performs member injection.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailListFragment.HailListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailListFragment {
  private VehicleModule_ProvideHailListFragment() {}

  /**
   * The Factory is widened to AndroidInjector.Factory<?> so it can share one map with other
   * classes' factories. The class key pairs it back with HailListFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(HailListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HailListFragmentSubcomponent extends AndroidInjector<HailListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailListFragment> {
      @Override
      AndroidInjector<HailListFragment> create(@BindsInstance HailListFragment instance);
    }
  }
}
