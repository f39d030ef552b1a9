/*
 * Registers CompPricingFragment with the class-keyed injector map. The factory bound here is
 * resolved by the fragment's class at injection time and produces a subcomponent scoped to that
 * single fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideComparePricingFragment.CompPricingFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideComparePricingFragment {
  /**
   * The module holds only abstract binding methods, so Dagger never needs an instance of it, and
   * the private constructor stops other code from creating one.
   */
  private VehicleModule_ProvideComparePricingFragment() {}

  /**
   * Lookup goes by runtime class, so this entry matches CompPricingFragment exactly; an instance
   * of a subclass is not found under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CompPricingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompPricingFragmentSubcomponent.Factory builder);

  /**
   * Injects CompPricingFragment. The fragment handed to create is also available as a binding inside
   * this graph.
   */
  @Subcomponent
  public interface CompPricingFragmentSubcomponent extends AndroidInjector<CompPricingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CompPricingFragment> {
      @Override
      AndroidInjector<CompPricingFragment> create(@BindsInstance CompPricingFragment instance);
    }
  }
}
