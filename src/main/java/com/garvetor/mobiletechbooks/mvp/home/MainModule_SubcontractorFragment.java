/*
 * Registers SubcontractorFragment for injection in the same way as the other fragment modules,
 * except that its subcomponent installs SubcontractorModule, whose bindings exist only inside that
 * subcomponent.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.SubcontractorFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.SubcontractorModule;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SubcontractorFragment.SubcontractorFragmentSubcomponent.class)
public abstract class MainModule_SubcontractorFragment {
  private MainModule_SubcontractorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SubcontractorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubcontractorFragmentSubcomponent.Factory builder);

  /**
   * Bindings from SubcontractorModule, plus the fragment bound by create, are visible to this
   * fragment's injection but not to the parent component.
   */
  @Subcomponent(modules = SubcontractorModule.class)
  public interface SubcontractorFragmentSubcomponent extends AndroidInjector<SubcontractorFragment> {
    /**
     * create is called with the fragment on each injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubcontractorFragment> {
      @Override
      AndroidInjector<SubcontractorFragment> create(@BindsInstance SubcontractorFragment instance);
    }
  }
}
