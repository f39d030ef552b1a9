/*
 * Wires PdrSettingFragment into Dagger Android. The module declares a subcomponent for the
 * fragment and binds its Factory, keyed by the fragment class, into the injector-factory map. The
 * dispatching injector consults that map when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.PdrSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This entry gives the subcomponent's Factory a binding for the method below.
 */
@Module(subcomponents = ResourcesModule_ProvidePdrSettingFragment.PdrSettingFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvidePdrSettingFragment {
  private ResourcesModule_ProvidePdrSettingFragment() {}

  /**
   * Binding this key twice in one component is a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrSettingFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects PdrSettingFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface PdrSettingFragmentSubcomponent
   extends AndroidInjector<PdrSettingFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdrSettingFragment> {

    }
  }
}
