/*
 * Adds PartAddedFragment to dagger-android's class-keyed map of injector factories. The mapped
 * factory creates a subcomponent with the fragment as a bound instance, and that subcomponent
 * injects the fragment's members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartAddedFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartAddedFragment.PartAddedFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartAddedFragment {
  private VehicleModule_ProvidePartAddedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PartAddedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartAddedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartAddedFragmentSubcomponent extends AndroidInjector<PartAddedFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartAddedFragment> {
          /**
           * The fragment given to create is bound into the subcomponent, so the returned injector
           * works on that same object.
           */
          @Override
          AndroidInjector<PartAddedFragment> create(@BindsInstance PartAddedFragment instance);
      }
  }
}
