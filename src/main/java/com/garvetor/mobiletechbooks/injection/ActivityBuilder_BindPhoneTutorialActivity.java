/*
 * Registers a factory in the class-keyed injector map so dagger.android can inject
 * TutorialActivity through a subcomponent with no modules.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is a child of each component that installs this module.
 */
@Module(subcomponents = ActivityBuilder_BindPhoneTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPhoneTutorialActivity {
  private ActivityBuilder_BindPhoneTutorialActivity() {}

  /**
   * Returns the factory as AndroidInjector.Factory<?> so it fits the map's shared value type.
   */
  @Binds
  @IntoMap
  @ClassKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

  /**
   * No modules, so TutorialActivity's injected fields must all be satisfied by the parent component
   * or by constructor injection.
   */
  @Subcomponent
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TutorialActivity> {
      /**
       * The activity passed in is the one bound and injected.
       */
      @Override
      AndroidInjector<TutorialActivity> create(@BindsInstance TutorialActivity instance);
    }
  }
}
