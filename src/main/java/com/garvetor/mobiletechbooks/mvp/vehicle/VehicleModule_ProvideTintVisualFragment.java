/*
 * Binds the subcomponent factory for TintVisualFragment into the injector map keyed by class, so a
 * request to inject a TintVisualFragment finds this factory, creates the subcomponent and fills
 * the fragment's fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.visual.TintVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideTintVisualFragment.TintVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideTintVisualFragment {
  private VehicleModule_ProvideTintVisualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TintVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TintVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TintVisualFragmentSubcomponent extends AndroidInjector<TintVisualFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<TintVisualFragment> {
          @Override
          AndroidInjector<TintVisualFragment> create(@BindsInstance TintVisualFragment instance);
      }
  }
}
