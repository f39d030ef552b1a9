/*
 * Lets dagger-android inject PaintBodyListFragment. The module's subcomponent factory is mapped
 * under the fragment's class; injecting the fragment looks it up, creates a subcomponent with the
 * fragment bound, and injects the fragment's members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyListFragment.PaintBodyListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyListFragment {
  /**
   * Never instantiated: the module holds a single abstract binding, so Dagger needs no object of
   * it.
   */
  private VehicleModule_ProvidePaintBodyListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaintBodyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintBodyListFragmentSubcomponent extends AndroidInjector<PaintBodyListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyListFragment> {
      @Override
      AndroidInjector<PaintBodyListFragment> create(@BindsInstance PaintBodyListFragment instance);
    }
  }
}
