/*
 * Contributes InteriorItemFragment to dagger-android's injector map. The map entry, keyed by the
 * fragment class, points to the factory of a subcomponent; the dispatching injector calls create
 * with the fragment and then injects it through the returned injector.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item.InteriorItemFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorItemFragment.InteriorItemFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorItemFragment {
  private VehicleModule_ProvideInteriorItemFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorItemFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent can use the parent component's bindings and adds only the fragment instance.
   */
  @Subcomponent
  public interface InteriorItemFragmentSubcomponent extends AndroidInjector<InteriorItemFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorItemFragment> {
          @Override
          AndroidInjector<InteriorItemFragment> create(@BindsInstance InteriorItemFragment instance);
      }
  }
}
