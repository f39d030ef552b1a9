package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.SplashActivity;
import com.garvetor.mobiletechbooks.mvp.SplashActivityModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The activity passed to create() is bound here, so SplashActivityModule can take it as a
 * dependency.
 */
@Subcomponent(modules = SplashActivityModule.class)
public interface ActivityBuilder_BindSplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<SplashActivity> {
    @Override
    AndroidInjector<SplashActivity> create(@BindsInstance SplashActivity instance);
  }
}
