/*
 * Registers DetailFactorItemListFragment's injector factory under its class key. The dispatching
 * injector resolves the factory from the fragment's class, creates a subcomponent holding that
 * fragment, and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.DetailFactorItemListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideDetailFactorItemListFragment.DetailFactorItemListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideDetailFactorItemListFragment {
  private VehicleModule_ProvideDetailFactorItemListFragment() {}

  /**
   * This is the only link between the fragment class and its subcomponent. Without this method the
   * class has no map entry, and the dispatching injector cannot inject this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(DetailFactorItemListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailFactorItemListFragmentSubcomponent.Factory builder);

  /**
   * Each DetailFactorItemListFragment needs its own create call. Reusing one injector for a second
   * fragment still exposes the first as the bound instance.
   */
  @Subcomponent
  public interface DetailFactorItemListFragmentSubcomponent extends AndroidInjector<DetailFactorItemListFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<DetailFactorItemListFragment> {
          @Override
          AndroidInjector<DetailFactorItemListFragment> create(@BindsInstance DetailFactorItemListFragment instance);
      }
  }
}
