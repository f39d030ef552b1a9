/*
 * Adds SettingFragment to the injector-factory map, keyed by its class, so the dispatching
 * injector can build its subcomponent and inject it.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.setting.SettingFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SettingFragment.SettingFragmentSubcomponent.class)
public abstract class MainModule_SettingFragment {
  private MainModule_SettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingFragment> {
      @Override
      AndroidInjector<SettingFragment> create(@BindsInstance SettingFragment instance);
    }
  }
}
