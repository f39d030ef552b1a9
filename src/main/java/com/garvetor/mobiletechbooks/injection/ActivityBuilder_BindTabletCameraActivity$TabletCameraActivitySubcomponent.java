package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.CameraActivityModule;
import com.garvetor.mobiletechbooks.tablet.TabletCameraActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installs the same CameraActivityModule as the phone camera subcomponent. That module must
 * resolve without a CameraActivity binding.
 */
@Subcomponent(modules = CameraActivityModule.class)
public interface ActivityBuilder_BindTabletCameraActivity$TabletCameraActivitySubcomponent extends AndroidInjector<TabletCameraActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletCameraActivity> {
    @Override
    AndroidInjector<TabletCameraActivity> create(@BindsInstance TabletCameraActivity instance);
  }
}
