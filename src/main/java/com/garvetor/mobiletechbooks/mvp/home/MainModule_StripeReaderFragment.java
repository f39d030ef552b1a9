/*
 * Registers StripeReaderFragment for member injection. Its subcomponent factory is bound into the
 * class-keyed map, where the dispatching injector finds it by the fragment's runtime class and
 * calls create with that fragment.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.stripe.StripeReaderFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_StripeReaderFragment.StripeReaderFragmentSubcomponent.class)
public abstract class MainModule_StripeReaderFragment {
  private MainModule_StripeReaderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StripeReaderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StripeReaderFragmentSubcomponent.Factory builder);

  /**
   * Injector for StripeReaderFragment; the factory binds the given fragment instance so its own
   * dependencies can be injected.
   */
  @Subcomponent
  public interface StripeReaderFragmentSubcomponent extends AndroidInjector<StripeReaderFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<StripeReaderFragment> {
          @Override
          AndroidInjector<StripeReaderFragment> create(@BindsInstance StripeReaderFragment instance);
      }
  }
}
