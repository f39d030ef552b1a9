/*
 * Makes OemPositionFragment injectable. The module declares a subcomponent and binds its Factory
 * into Dagger Android's class-keyed map of injector factories. The dispatching injector picks that
 * Factory when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.OemPositionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to the installing component and binds its Factory.
 */
@Module(subcomponents = ResourcesModule_ProvideOemPositionFragment.OemPositionFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideOemPositionFragment {
  private ResourcesModule_ProvideOemPositionFragment() {}

  /**
   * A duplicate ClassKey for this fragment within one component fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(OemPositionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OemPositionFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects OemPositionFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface OemPositionFragmentSubcomponent
   extends AndroidInjector<OemPositionFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OemPositionFragment> {

    }
  }
}
