/*
 * Makes PdrVisualFragment injectable by adding its class key and subcomponent factory to the
 * injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.visual.PdrVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePdrVisualFragment.PdrVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePdrVisualFragment {
  /**
   * The constructor is private because the class only carries Dagger annotations and an abstract
   * binding.
   */
  private VehicleModule_ProvidePdrVisualFragment() {}

  /**
   * The map value is the subcomponent Factory, and PdrVisualFragment.class is its key, so lookups
   * with the fragment's runtime class find it.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrVisualFragmentSubcomponent.Factory builder);

  /**
   * Since no modules are listed, this subcomponent sees only the parent graph and the bound
   * fragment.
   */
  @Subcomponent
  public interface PdrVisualFragmentSubcomponent extends AndroidInjector<PdrVisualFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PdrVisualFragment> {
      @Override
      AndroidInjector<PdrVisualFragment> create(@BindsInstance PdrVisualFragment instance);
    }
  }
}
