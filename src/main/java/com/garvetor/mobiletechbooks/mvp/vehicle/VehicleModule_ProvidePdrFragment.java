/*
 * Registers the injector factory for PdrFragment in the class-keyed map used to inject fragments.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePdrFragment.PdrFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePdrFragment {
  /**
   * The private constructor stops instantiation, since Dagger reads only this class's annotations.
   */
  private VehicleModule_ProvidePdrFragment() {}

  /**
   * This binds PdrFragment.class to the subcomponent factory; a second entry with the same key
   * would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so it relies on the parent graph and the bound fragment.
   */
  @Subcomponent
  public interface PdrFragmentSubcomponent extends AndroidInjector<PdrFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PdrFragment> {
      @Override
      AndroidInjector<PdrFragment> create(@BindsInstance PdrFragment instance);
    }
  }
}
