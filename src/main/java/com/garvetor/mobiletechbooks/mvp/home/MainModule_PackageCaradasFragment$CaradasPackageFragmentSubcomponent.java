package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.CaradasPackageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link CaradasPackageFragment}.
 */
@Subcomponent
public interface MainModule_PackageCaradasFragment$CaradasPackageFragmentSubcomponent extends
        AndroidInjector<CaradasPackageFragment> {
  /**
   * Each create call yields an injector for exactly one CaradasPackageFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CaradasPackageFragment> {
    @Override
    AndroidInjector<CaradasPackageFragment> create(
        @BindsInstance CaradasPackageFragment instance);
  }
}
