package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.onboarding.OnboardingModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Same five modules, in the same order, as the tablet main subcomponent. Keep both lists aligned
 * so both main activities receive the same dependencies.
 */
@Subcomponent(modules = {MainModule.class, AssignToModule.class, VehicleModule.class, ResourcesModule.class, OnboardingModule.class})
public interface ActivityBuilder_BindMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<MainActivity> {
    @Override
    AndroidInjector<MainActivity> create(@BindsInstance MainActivity instance);
  }
}
