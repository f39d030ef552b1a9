package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.CameraActivityModule;
import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for CameraActivity. CameraActivityModule is also installed by the tablet camera
 * subcomponent, so a change there affects both screens.
 */
@Subcomponent(modules = CameraActivityModule.class)
public interface ActivityBuilder_BindCameraActivity$CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CameraActivity> {
    @Override
    AndroidInjector<CameraActivity> create(@BindsInstance CameraActivity instance);
  }
}
