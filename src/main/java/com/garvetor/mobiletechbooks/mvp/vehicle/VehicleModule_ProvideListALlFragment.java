/*
 * Registers ListALlFragment with dagger-android: its subcomponent factory is stored in the
 * class-keyed injector map, and each injection of the fragment builds a subcomponent around the
 * instance to supply its dependencies.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall.ListALlFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideListALlFragment.ListALlFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideListALlFragment {
  private VehicleModule_ProvideListALlFragment() {}

  /**
   * The lookup uses the instance's exact class, so subclasses of ListALlFragment are not covered
   * by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ListALlFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListALlFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ListALlFragmentSubcomponent extends AndroidInjector<ListALlFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<ListALlFragment> {
          @Override
          AndroidInjector<ListALlFragment> create(@BindsInstance ListALlFragment instance);
      }
  }
}
