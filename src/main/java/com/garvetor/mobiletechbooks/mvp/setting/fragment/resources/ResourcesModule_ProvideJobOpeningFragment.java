/*
 * Maps JobOpeningFragment to the Factory of its own subcomponent inside Dagger Android's
 * class-keyed injector map. The dispatching injector reads that map whenever the fragment asks to
 * be injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.JobOpeningFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of the component that installs this module.
 */
@Module(subcomponents = ResourcesModule_ProvideJobOpeningFragment.JobOpeningFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideJobOpeningFragment {
  /**
   * The module is never instantiated, because it holds abstract bindings only.
   */
  private ResourcesModule_ProvideJobOpeningFragment() {}

  /**
   * Binding the same key twice in one component is a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ClassKey(JobOpeningFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JobOpeningFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects JobOpeningFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface JobOpeningFragmentSubcomponent
   extends AndroidInjector<JobOpeningFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JobOpeningFragment> {

    }
  }
}
