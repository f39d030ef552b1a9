/*
 * Binds PhotosFragment's class to a subcomponent factory in the injector map, and that
 * subcomponent injects the fragment it is given.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePhotosFragment.PhotosFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePhotosFragment {
  /**
   * The private constructor blocks instances, since Dagger uses only the annotations on this
   * class.
   */
  private VehicleModule_ProvidePhotosFragment() {}

  /**
   * This contributes one map entry, keyed by PhotosFragment.class, whose value is the subcomponent
   * Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotosFragmentSubcomponent extends AndroidInjector<PhotosFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PhotosFragment> {
      @Override
      AndroidInjector<PhotosFragment> create(@BindsInstance PhotosFragment instance);
    }
  }
}
