/*
 * Gives InfoFragment an injector: InfoFragmentSubcomponent becomes a child of the component that
 * installs this module, and its factory is stored under InfoFragment's class for dispatch at
 * injection time.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.setting.tab.info.InfoFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_InfoFragment.InfoFragmentSubcomponent.class)
public abstract class MainModule_InfoFragment {
  private MainModule_InfoFragment() {}

  /**
   * If this entry is absent, asking to inject an InfoFragment throws IllegalArgumentException at
   * run time.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoFragment> {
      @Override
      AndroidInjector<InfoFragment> create(@BindsInstance InfoFragment instance);
    }
  }
}
