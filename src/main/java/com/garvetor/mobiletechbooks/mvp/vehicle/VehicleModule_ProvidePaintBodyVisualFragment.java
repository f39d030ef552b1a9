/*
 * Makes PaintBodyVisualFragment injectable through dagger-android by binding its subcomponent
 * factory into the class-keyed injector map, so each inject request for the fragment builds a
 * subcomponent around that instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyVisualFragment.PaintBodyVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyVisualFragment {
  private VehicleModule_ProvidePaintBodyVisualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaintBodyVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyVisualFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it sees the parent component's bindings, and adds the fragment instance
   * passed to create.
   */
  @Subcomponent
  public interface PaintBodyVisualFragmentSubcomponent extends AndroidInjector<PaintBodyVisualFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyVisualFragment> {
      @Override
      AndroidInjector<PaintBodyVisualFragment> create(@BindsInstance PaintBodyVisualFragment instance);
    }
  }
}
