/*
 * Makes NewDetailPackageFragment injectable by dagger-android. The subcomponent factory is bound
 * into the injector map under the fragment's class key; on injection, the dispatching injector
 * finds it, creates a subcomponent around the fragment and injects the fragment's members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.NewDetailPackageFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideNewDetailPackageFragment.NewDetailPackageFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideNewDetailPackageFragment {
  private VehicleModule_ProvideNewDetailPackageFragment() {}

  /**
   * A second map entry for NewDetailPackageFragment.class in the same component would fail the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewDetailPackageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewDetailPackageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewDetailPackageFragmentSubcomponent extends AndroidInjector<NewDetailPackageFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<NewDetailPackageFragment> {
          @Override
          AndroidInjector<NewDetailPackageFragment> create(@BindsInstance NewDetailPackageFragment instance);
      }
  }
}
