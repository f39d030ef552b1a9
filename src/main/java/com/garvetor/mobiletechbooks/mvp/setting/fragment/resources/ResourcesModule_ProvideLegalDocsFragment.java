/*
 * Registers LegalDocsFragment with Dagger Android. This module's @Binds method places the fragment
 * subcomponent's Factory into the map of injector factories, keyed by the fragment class. The
 * dispatching injector uses that map when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be listed here, or its Factory has no binding.
 */
@Module(subcomponents = ResourcesModule_ProvideLegalDocsFragment.LegalDocsFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideLegalDocsFragment {
  private ResourcesModule_ProvideLegalDocsFragment() {}

  /**
   * The lookup uses the fragment's runtime class, so the key has to be that exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(LegalDocsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegalDocsFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects LegalDocsFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface LegalDocsFragmentSubcomponent
   extends AndroidInjector<LegalDocsFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegalDocsFragment> {

    }
  }
}
