package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link CaradasPackageListFragment}.
 */
@Subcomponent
public interface MainModule_CaradasPackageListFragment$CaradasPackageListFragmentSubcomponent extends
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
