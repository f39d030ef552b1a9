/*
 * Puts ConditionalFactorFragment's subcomponent factory into the class-keyed map used for member
 * injection. When a fragment of that class asks to be injected, this factory builds a subcomponent
 * around it and that subcomponent's inject fills the fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.ConditionalFactorFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of the installing component, so it can see every
 * binding that component exposes. The Factory's binding also depends on this attribute.
 */
@Module(subcomponents = VehicleModule_ProvideConditionalFactorFragment.ConditionalFactorFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideConditionalFactorFragment {
  private VehicleModule_ProvideConditionalFactorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConditionalFactorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConditionalFactorFragmentSubcomponent.Factory builder);

  /**
   * Serves ConditionalFactorFragment from new_detail. Calling inject again on the same fragment
   * repeats field injection and overwrites earlier values.
   */
  @Subcomponent
  public interface ConditionalFactorFragmentSubcomponent extends AndroidInjector<ConditionalFactorFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<ConditionalFactorFragment> {
          @Override
          AndroidInjector<ConditionalFactorFragment> create(@BindsInstance ConditionalFactorFragment instance);
      }
  }
}
