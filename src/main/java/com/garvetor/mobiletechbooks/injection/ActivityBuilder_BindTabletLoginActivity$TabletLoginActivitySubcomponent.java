package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.login.LoginModule;
import com.garvetor.mobiletechbooks.tablet.TabletLoginActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Shares LoginModule with the phone login subcomponent, so the module cannot depend on
 * LoginActivity being bound here.
 */
@Subcomponent(modules = LoginModule.class)
public interface ActivityBuilder_BindTabletLoginActivity$TabletLoginActivitySubcomponent extends AndroidInjector<TabletLoginActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletLoginActivity> {
    @Override
    AndroidInjector<TabletLoginActivity> create(@BindsInstance TabletLoginActivity instance);
  }
}
