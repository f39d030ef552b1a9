/*
 * Registers how CaradasPackageListFragment gets injected: the module declares a child subcomponent
 * for it, and the binding below files that subcomponent's factory in a map keyed by the fragment
 * class, which dagger.android's dispatching injector consults when the fragment asks for
 * injection.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_CaradasPackageListFragment.CaradasPackageListFragmentSubcomponent.class)
public abstract class MainModule_CaradasPackageListFragment {
  private MainModule_CaradasPackageListFragment() {}

  /**
   * Lookup uses the exact runtime class, so a subclass without its own entry is not served by this
   * factory; a second binding for the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CaradasPackageListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasPackageListFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link CaradasPackageListFragment}.
   */
  @Subcomponent
  public interface CaradasPackageListFragmentSubcomponent extends
          AndroidInjector<CaradasPackageListFragment> {
    /**
     * Each create call builds a fresh injector for a single CaradasPackageListFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaradasPackageListFragment> {
      @Override
      AndroidInjector<CaradasPackageListFragment> create(
          @BindsInstance CaradasPackageListFragment instance);
    }
  }
}
