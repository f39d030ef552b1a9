/*
 * Connects InteriorVisualFragment to dagger-android injection. A @Binds map entry keyed by the
 * fragment class exposes the subcomponent factory; the dispatching injector uses it to create a
 * subcomponent with the fragment instance bound and then injects the fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes its factory available as a binding in the parent
 * component.
 */
@Module(subcomponents = VehicleModule_ProvideInteriorVisualFragment.InteriorVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorVisualFragment {
  private VehicleModule_ProvideInteriorVisualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorVisualFragmentSubcomponent extends AndroidInjector<InteriorVisualFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorVisualFragment> {
          @Override
          AndroidInjector<InteriorVisualFragment> create(@BindsInstance InteriorVisualFragment instance);
      }
  }
}
