/*
 * Registers InteriorPanelListFragment with dagger-android. Its subcomponent factory is bound into
 * the map of injector factories under the fragment's class, which the dispatching injector
 * consults to create a subcomponent holding the fragment and inject the fragment's fields or
 * methods.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPanelListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorPanelListFragment.InteriorPanelListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorPanelListFragment {
  /**
   * No instance is ever needed since the only method is abstract, hence the private constructor.
   */
  private VehicleModule_ProvideInteriorPanelListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorPanelListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorPanelListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorPanelListFragmentSubcomponent extends AndroidInjector<InteriorPanelListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorPanelListFragment> {
          @Override
          AndroidInjector<InteriorPanelListFragment> create(@BindsInstance InteriorPanelListFragment instance);
      }
  }
}
