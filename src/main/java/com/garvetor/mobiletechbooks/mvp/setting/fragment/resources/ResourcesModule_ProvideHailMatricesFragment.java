/*
 * Registers HailMatricesFragment's injector. The module declares a subcomponent for the fragment
 * and binds its Factory, keyed by class, into the map that Dagger Android's dispatching injector
 * searches. The search happens when the fragment asks to be injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.HailMatricesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here attaches it to the installing component.
 */
@Module(subcomponents = ResourcesModule_ProvideHailMatricesFragment.HailMatricesFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideHailMatricesFragment {
  private ResourcesModule_ProvideHailMatricesFragment() {}

  /**
   * A second binding for this key in the same component would fail at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(HailMatricesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailMatricesFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for HailMatricesFragment.
   */
  @dagger.Subcomponent
  public interface HailMatricesFragmentSubcomponent
   extends AndroidInjector<HailMatricesFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HailMatricesFragment> {

    }
  }
}
