/*
 * Lets CompanyFragment be injected: a component that installs this module gains
 * CompanyFragmentSubcomponent as a child, and the map binding below files its factory under
 * CompanyFragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.setting.tab.company.CompanyFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_CompanyFragment.CompanyFragmentSubcomponent.class)
public abstract class MainModule_CompanyFragment {
  private MainModule_CompanyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CompanyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CompanyFragmentSubcomponent extends AndroidInjector<CompanyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompanyFragment> {
      @Override
      AndroidInjector<CompanyFragment> create(@BindsInstance CompanyFragment instance);
    }
  }
}
