package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so TutorialActivity's injected fields must all be satisfied by the parent component
 * or by constructor injection.
 */
@Subcomponent
public interface ActivityBuilder_BindPhoneTutorialActivity$TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TutorialActivity> {
    @Override
    AndroidInjector<TutorialActivity> create(@BindsInstance TutorialActivity instance);
  }
}
