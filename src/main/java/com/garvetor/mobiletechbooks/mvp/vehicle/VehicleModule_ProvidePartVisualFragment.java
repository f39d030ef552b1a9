/*
 * Maps PartVisualFragment's class to a subcomponent factory, whose injector takes the fragment and
 * fills its injected members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartVisualFragment.PartVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartVisualFragment {
  private VehicleModule_ProvidePartVisualFragment() {}

  /**
   * A dispatching injector looks up this factory with the fragment's runtime class, and a
   * duplicate key fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(PartVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartVisualFragmentSubcomponent extends AndroidInjector<PartVisualFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartVisualFragment> {
          /**
           * The passed fragment is bound within the subcomponent and becomes the target of
           * injection.
           */
          @Override
          AndroidInjector<PartVisualFragment> create(@BindsInstance PartVisualFragment instance);
      }
  }
}
