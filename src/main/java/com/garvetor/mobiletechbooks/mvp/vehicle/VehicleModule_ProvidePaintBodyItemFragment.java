/*
 * Connects PaintBodyItemFragment to dagger-android: the subcomponent factory is bound into the
 * class-keyed map of injector factories, and the dispatching injector uses it to create a
 * subcomponent per fragment instance and inject that instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyItemFragment.PaintBodyItemFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyItemFragment {
  private VehicleModule_ProvidePaintBodyItemFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaintBodyItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyItemFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintBodyItemFragmentSubcomponent extends AndroidInjector<PaintBodyItemFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyItemFragment> {
      @Override
      AndroidInjector<PaintBodyItemFragment> create(@BindsInstance PaintBodyItemFragment instance);
    }
  }
}
