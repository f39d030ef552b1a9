/*
 * Makes HomeFragment injectable by declaring its subcomponent as a child of the including
 * component and binding that subcomponent's factory into the class-keyed injector map.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainModule_HomeFragment {
  private MainModule_HomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
      @Override
      AndroidInjector<HomeFragment> create(@BindsInstance HomeFragment instance);
    }
  }
}
