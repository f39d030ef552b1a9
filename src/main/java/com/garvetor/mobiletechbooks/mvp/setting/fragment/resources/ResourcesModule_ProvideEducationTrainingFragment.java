/*
 * Makes EducationTrainingFragment injectable through Dagger Android. A subcomponent is declared
 * for the fragment, and its Factory is bound into the class-keyed map of injector factories. The
 * dispatching injector consults that map when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.EducationTrainingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is declared here so the component installing this module can create it.
 */
@Module(subcomponents = ResourcesModule_ProvideEducationTrainingFragment.EducationTrainingFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideEducationTrainingFragment {
  private ResourcesModule_ProvideEducationTrainingFragment() {}

  /**
   * Binding the same ClassKey twice within one component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationTrainingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EducationTrainingFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for EducationTrainingFragment.
   */
  @dagger.Subcomponent
  public interface EducationTrainingFragmentSubcomponent
   extends AndroidInjector<EducationTrainingFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EducationTrainingFragment> {

    }
  }
}
