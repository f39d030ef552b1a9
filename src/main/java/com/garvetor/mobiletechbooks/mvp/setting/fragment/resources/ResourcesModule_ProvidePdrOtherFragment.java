/*
 * Registers PdrOtherFragment's injector. The module binds its subcomponent's Factory into Dagger
 * Android's class-keyed map. The dispatching injector takes the Factory from that map when the
 * fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.PdrOtherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of the installing component.
 */
@Module(subcomponents = ResourcesModule_ProvidePdrOtherFragment.PdrOtherFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvidePdrOtherFragment {
  /**
   * Holds bindings only and is never instantiated.
   */
  private ResourcesModule_ProvidePdrOtherFragment() {}

  /**
   * The key must be the concrete fragment class, because lookup uses the runtime class of the
   * injected object.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrOtherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrOtherFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects PdrOtherFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface PdrOtherFragmentSubcomponent
   extends AndroidInjector<PdrOtherFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdrOtherFragment> {

    }
  }
}
