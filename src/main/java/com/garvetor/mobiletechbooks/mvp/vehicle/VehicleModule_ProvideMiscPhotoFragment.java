/*
 * Adds MiscPhotoFragment to the class-keyed map of injector factories used by dagger-android. The
 * mapped factory creates a subcomponent for the fragment instance, and that subcomponent injects
 * the instance's dependencies.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.MiscPhotoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideMiscPhotoFragment.MiscPhotoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideMiscPhotoFragment {
  private VehicleModule_ProvideMiscPhotoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MiscPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MiscPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MiscPhotoFragmentSubcomponent extends AndroidInjector<MiscPhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MiscPhotoFragment> {
      @Override
      AndroidInjector<MiscPhotoFragment> create(@BindsInstance MiscPhotoFragment instance);
    }
  }
}
