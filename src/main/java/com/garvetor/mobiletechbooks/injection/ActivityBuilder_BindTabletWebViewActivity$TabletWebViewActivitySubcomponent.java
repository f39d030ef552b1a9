package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletWebViewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so injection depends only on the activity instance and bindings inherited from the
 * parent component.
 */
@Subcomponent
public interface ActivityBuilder_BindTabletWebViewActivity$TabletWebViewActivitySubcomponent extends AndroidInjector<TabletWebViewActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletWebViewActivity> {
    @Override
    AndroidInjector<TabletWebViewActivity> create(@BindsInstance TabletWebViewActivity instance);
  }
}
