/*
 * Registers WheelsPhotoFragment with dagger-android: the subcomponent declared below is linked to
 * the parent graph, and its factory is bound under the fragment's class key so injecting a
 * WheelsPhotoFragment can find it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.WheelsPhotoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelsPhotoFragment.WheelsPhotoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelsPhotoFragment {
  private VehicleModule_ProvideWheelsPhotoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelsPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelsPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelsPhotoFragmentSubcomponent extends AndroidInjector<WheelsPhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WheelsPhotoFragment> {
      @Override
      AndroidInjector<WheelsPhotoFragment> create(@BindsInstance WheelsPhotoFragment instance);
    }
  }
}
