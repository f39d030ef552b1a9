/*
 * Lets dagger-android supply PackageServiceFragment's dependencies: its subcomponent factory is
 * bound under the fragment's class in the injector map, and each injection request creates a
 * subcomponent holding that fragment instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePackageServiceFragment.PackageServiceFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePackageServiceFragment {
  private VehicleModule_ProvidePackageServiceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PackageServiceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PackageServiceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PackageServiceFragmentSubcomponent extends AndroidInjector<PackageServiceFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PackageServiceFragment> {
          @Override
          AndroidInjector<PackageServiceFragment> create(@BindsInstance PackageServiceFragment instance);
      }
  }
}
