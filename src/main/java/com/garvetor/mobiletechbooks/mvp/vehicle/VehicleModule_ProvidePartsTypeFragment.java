/*
 * Adds PartsTypeFragment to the injector map under its class, pointing to a subcomponent that
 * takes the fragment and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes its Factory injectable in any component that installs this
 * module.
 */
@Module(subcomponents = VehicleModule_ProvidePartsTypeFragment.PartsTypeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartsTypeFragment {
  private VehicleModule_ProvidePartsTypeFragment() {}

  /**
   * The key matches the exact class only, so a subclass of PartsTypeFragment would need an entry
   * of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(PartsTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartsTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartsTypeFragmentSubcomponent extends AndroidInjector<PartsTypeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartsTypeFragment> {
          /**
           * The fragment passed in is bound in the subcomponent and is also what the returned
           * injector fills.
           */
          @Override
          AndroidInjector<PartsTypeFragment> create(@BindsInstance PartsTypeFragment instance);
      }
  }
}
