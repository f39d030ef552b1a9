/*
 * Makes PaintBodyDetailFragment injectable: the module declares its subcomponent and binds the
 * subcomponent's factory into dagger-android's class-keyed map, from which the dispatching
 * injector builds a subcomponent around each fragment and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyDetailFragment.PaintBodyDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyDetailFragment {
  private VehicleModule_ProvidePaintBodyDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaintBodyDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintBodyDetailFragmentSubcomponent extends AndroidInjector<PaintBodyDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyDetailFragment> {
      @Override
      AndroidInjector<PaintBodyDetailFragment> create(@BindsInstance PaintBodyDetailFragment instance);
    }
  }
}
