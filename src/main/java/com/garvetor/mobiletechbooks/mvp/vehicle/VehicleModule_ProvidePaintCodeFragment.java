/*
 * Registers PaintCodeFragment for dagger-android injection: its subcomponent factory goes into the
 * map of injector factories keyed by class, and the dispatching injector uses it to create a
 * subcomponent holding the fragment and inject it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintCodeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintCodeFragment.PaintCodeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintCodeFragment {
  private VehicleModule_ProvidePaintCodeFragment() {}

  /**
   * A subclass of PaintCodeFragment would not match this exact class key and so would find no
   * factory here.
   */
  @Binds
  @IntoMap
  @ClassKey(PaintCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintCodeFragmentSubcomponent extends AndroidInjector<PaintCodeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintCodeFragment> {
      @Override
      AndroidInjector<PaintCodeFragment> create(@BindsInstance PaintCodeFragment instance);
    }
  }
}
