package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * LoginModule is shared with the tablet login subcomponent. A binding added there must resolve for
 * both login activities.
 */
@Subcomponent(modules = LoginModule.class)
public interface ActivityBuilder_BindLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<LoginActivity> {
    @Override
    AndroidInjector<LoginActivity> create(@BindsInstance LoginActivity instance);
  }
}
