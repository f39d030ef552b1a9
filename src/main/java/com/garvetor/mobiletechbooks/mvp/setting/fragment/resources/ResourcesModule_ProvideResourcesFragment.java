/*
 * Registers ResourcesFragment with Dagger Android. The module maps the fragment class to the
 * Factory of the subcomponent below. That Factory's create method binds the fragment instance
 * itself into the subcomponent's graph.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is declared here so the installing component can build it.
 */
@Module(subcomponents = ResourcesModule_ProvideResourcesFragment.ResourcesFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideResourcesFragment {
  private ResourcesModule_ProvideResourcesFragment() {}

  /**
   * The key must match the fragment's runtime class, which the dispatching injector uses for
   * lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(ResourcesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResourcesFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent instance is created for each fragment instance that requests injection.
   */
  @Subcomponent
  public interface ResourcesFragmentSubcomponent extends AndroidInjector<ResourcesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResourcesFragment> {
      @Override
      AndroidInjector<ResourcesFragment> create(@BindsInstance ResourcesFragment instance);
    }
  }
}
