/*
 * Lets dagger-android inject PanelPhotoFragment by mapping the fragment's class to its
 * subcomponent factory; creating the subcomponent with the fragment bound yields the injector that
 * fills the fragment's dependencies.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PanelPhotoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePanelPhotoFragment.PanelPhotoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePanelPhotoFragment {
  /**
   * Private because the module consists only of an abstract binding and is never instantiated by
   * Dagger.
   */
  private VehicleModule_ProvidePanelPhotoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PanelPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PanelPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PanelPhotoFragmentSubcomponent extends AndroidInjector<PanelPhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PanelPhotoFragment> {
      @Override
      AndroidInjector<PanelPhotoFragment> create(@BindsInstance PanelPhotoFragment instance);
    }
  }
}
