package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Pulls in MainModule beside VehicleModule and ResourcesModule. Removing it breaks any
 * vehicle-screen binding that relies on MainModule's providers.
 */
@Subcomponent(modules = {VehicleModule.class, ResourcesModule.class, MainModule.class})
public interface ActivityBuilder_BindVehicleActivity$VehicleActivitySubcomponent extends AndroidInjector<VehicleActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VehicleActivity> {
    @Override
    AndroidInjector<VehicleActivity> create(@BindsInstance VehicleActivity instance);
  }
}
