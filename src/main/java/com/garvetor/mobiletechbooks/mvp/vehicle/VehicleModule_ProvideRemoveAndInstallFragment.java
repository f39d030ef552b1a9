/*
 * Makes RemoveAndInstallFragment injectable through dagger-android by binding the factory of a
 * dedicated subcomponent into the class-keyed map; each injection request creates a new
 * subcomponent for that instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideRemoveAndInstallFragment.RemoveAndInstallFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideRemoveAndInstallFragment {
  private VehicleModule_ProvideRemoveAndInstallFragment() {}

  /**
   * If another module in the same component bound the same ClassKey into this map, Dagger would
   * fail the build with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveAndInstallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemoveAndInstallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RemoveAndInstallFragmentSubcomponent extends AndroidInjector<RemoveAndInstallFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RemoveAndInstallFragment> {
      @Override
      AndroidInjector<RemoveAndInstallFragment> create(@BindsInstance RemoveAndInstallFragment instance);
    }
  }
}
