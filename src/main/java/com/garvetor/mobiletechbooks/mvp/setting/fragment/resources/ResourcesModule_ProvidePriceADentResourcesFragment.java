/*
 * Lets Dagger Android inject PriceADentResourcesFragment. The module declares a subcomponent for
 * the fragment and places that subcomponent's Factory into the class-keyed map of injector
 * factories. The dispatching injector takes that Factory from the map to build an injector each
 * time the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.PriceADentResourcesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to whichever component installs this module.
 */
@Module(subcomponents = ResourcesModule_ProvidePriceADentResourcesFragment.PriceADentResourcesFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvidePriceADentResourcesFragment {
  /**
   * The module is never instantiated, because all its members are abstract bindings.
   */
  private ResourcesModule_ProvidePriceADentResourcesFragment() {}

  /**
   * A second map entry for this ClassKey in one component would fail Dagger's duplicate-key check.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentResourcesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentResourcesFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for PriceADentResourcesFragment.
   */
  @dagger.Subcomponent
  public interface PriceADentResourcesFragmentSubcomponent
   extends AndroidInjector<PriceADentResourcesFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PriceADentResourcesFragment> {

    }
  }
}
