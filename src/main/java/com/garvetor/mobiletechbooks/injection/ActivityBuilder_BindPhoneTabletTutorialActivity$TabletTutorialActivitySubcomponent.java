package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletTutorialActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so the tablet tutorial activity gets only its own instance and bindings from the
 * parent component.
 */
@Subcomponent
public interface ActivityBuilder_BindPhoneTabletTutorialActivity$TabletTutorialActivitySubcomponent extends AndroidInjector<TabletTutorialActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletTutorialActivity> {
    @Override
    AndroidInjector<TabletTutorialActivity> create(@BindsInstance TabletTutorialActivity instance);
  }
}
