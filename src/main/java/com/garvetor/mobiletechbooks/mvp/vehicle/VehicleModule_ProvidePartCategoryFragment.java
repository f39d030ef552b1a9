/*
 * Makes PartCategoryFragment injectable via dagger-android: the module declares its subcomponent
 * and binds that subcomponent's factory into the injector map under the fragment's class, which
 * the dispatching injector reads to inject each fragment instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartCategoryFragment.PartCategoryFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartCategoryFragment {
  private VehicleModule_ProvidePartCategoryFragment() {}

  /**
   * Binding PartCategoryFragment.class into this map again elsewhere would be a duplicate key that
   * fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(PartCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartCategoryFragmentSubcomponent extends AndroidInjector<PartCategoryFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartCategoryFragment> {
          @Override
          AndroidInjector<PartCategoryFragment> create(@BindsInstance PartCategoryFragment instance);
      }
  }
}
