/*
 * Supplies the injector for CaradasPackageFragment: the subcomponent declared on the module is
 * created as a child of the including component, and the binding puts its factory in the map that
 * dagger.android searches by the fragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.CaradasPackageFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PackageCaradasFragment.CaradasPackageFragmentSubcomponent.class)
public abstract class MainModule_PackageCaradasFragment {
  private MainModule_PackageCaradasFragment() {}

  /**
   * No method body is needed; Dagger uses the factory it builds for the subcomponent as the map
   * value.
   */
  @Binds
  @IntoMap
  @ClassKey(CaradasPackageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasPackageFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link CaradasPackageFragment}.
   */
  @Subcomponent
  public interface CaradasPackageFragmentSubcomponent extends
          AndroidInjector<CaradasPackageFragment> {
    /**
     * Each create call yields an injector for exactly one CaradasPackageFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaradasPackageFragment> {
      /**
       * Binds the fragment itself so its dependencies may receive it.
       */
      @Override
      AndroidInjector<CaradasPackageFragment> create(
          @BindsInstance CaradasPackageFragment instance);
    }
  }
}
