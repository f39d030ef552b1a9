/*
 * Enables dagger.android injection of PpfPackageFragment. The @IntoMap entry keys the subcomponent
 * factory by the fragment class, and the subcomponents attribute makes that factory available in
 * the component installing this module.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages.PpfPackageFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfPackageFragment.PpfPackageFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfPackageFragment {
  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private VehicleModule_ProPpfPackageFragment() {}

  /**
   * Without this entry, injecting the fragment throws at run time rather than failing the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfPackageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfPackageFragmentSubcomponent.Factory builder);

  /**
   * Reachable bindings are the parent's plus the PpfPackageFragment instance itself, since this
   * interface declares no modules of its own.
   */
  @Subcomponent
  public interface PpfPackageFragmentSubcomponent extends AndroidInjector<PpfPackageFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfPackageFragment> {
          /**
           * The instance must not be null.
           */
          @Override
          AndroidInjector<PpfPackageFragment> create(@BindsInstance PpfPackageFragment instance);
      }
  }
}
