/*
 * Registers OEMPartSubCategoriesFragment with dagger-android. The module adds its subcomponent
 * factory to the class-keyed injector map; when the fragment is injected, the dispatching injector
 * finds this factory, creates a subcomponent with the fragment bound and injects the fragment's
 * dependencies.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSubCategoriesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideOEMPartSubCategoriesFragment.OEMPartSubCategoriesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideOEMPartSubCategoriesFragment {
  private VehicleModule_ProvideOEMPartSubCategoriesFragment() {}

  /**
   * Binding the same class key into this map from another module would be a duplicate key and stop
   * the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(OEMPartSubCategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OEMPartSubCategoriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OEMPartSubCategoriesFragmentSubcomponent extends AndroidInjector<OEMPartSubCategoriesFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<OEMPartSubCategoriesFragment> {
          @Override
          AndroidInjector<OEMPartSubCategoriesFragment> create(@BindsInstance OEMPartSubCategoriesFragment instance);
      }
  }
}
