/*
 * Registers the injector for WordOrderDetailHeaderFragment: the module places its subcomponent
 * under whichever component includes it, so the subcomponent can use that component's bindings,
 * and the binding keys the subcomponent's factory by the fragment's class for dispatch.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.header.WordOrderDetailHeaderFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWordOrderDetailHeaderFragment.WordOrderDetailHeaderFragmentSubcomponent.class)
public abstract class MainModule_ProvideWordOrderDetailHeaderFragment {
  private MainModule_ProvideWordOrderDetailHeaderFragment() {}

  /**
   * Lookup by exact runtime class means only WordOrderDetailHeaderFragment instances reach this
   * factory; a subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(WordOrderDetailHeaderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WordOrderDetailHeaderFragmentSubcomponent.Factory builder);

  /**
   * Injector for WordOrderDetailHeaderFragment; the factory binds the fragment instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface WordOrderDetailHeaderFragmentSubcomponent extends AndroidInjector<WordOrderDetailHeaderFragment> {
      /**
       * Each create produces a separate subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WordOrderDetailHeaderFragment> {
          @Override
          AndroidInjector<WordOrderDetailHeaderFragment> create(@BindsInstance WordOrderDetailHeaderFragment instance);
      }
  }
}
