/*
 * Registers PaintBodyFragment for dagger-android injection by placing its subcomponent factory in
 * the injector map under PaintBodyFragment's class; the subcomponent is created with the fragment
 * bound and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyFragment.PaintBodyFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyFragment {
  private VehicleModule_ProvidePaintBodyFragment() {}

  /**
   * Lookup is by the fragment's exact class, so a subclass does not reach this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PaintBodyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintBodyFragmentSubcomponent extends AndroidInjector<PaintBodyFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyFragment> {
      @Override
      AndroidInjector<PaintBodyFragment> create(@BindsInstance PaintBodyFragment instance);
    }
  }
}
