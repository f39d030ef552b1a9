/*
 * Makes InteriorPhotoFragment injectable: the module lists its subcomponent and adds that
 * subcomponent's factory to the class-keyed map from which dagger-android picks the injector for a
 * given fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.InteriorPhotoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorPhotoFragment.InteriorPhotoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorPhotoFragment {
  private VehicleModule_ProvideInteriorPhotoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorPhotoFragmentSubcomponent extends AndroidInjector<InteriorPhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InteriorPhotoFragment> {
      /**
       * create receives the fragment being injected and binds it into the graph, so the returned
       * injector can inject that same instance.
       */
      @Override
      AndroidInjector<InteriorPhotoFragment> create(@BindsInstance InteriorPhotoFragment instance);
    }
  }
}
