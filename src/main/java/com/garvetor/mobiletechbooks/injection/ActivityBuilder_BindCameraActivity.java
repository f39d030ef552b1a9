/*
 * Registers a factory for a subcomponent that injects CameraActivity using CameraActivityModule
 * plus the activity instance itself.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.CameraActivityModule;
import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of any component that installs this module.
 */
@Module(subcomponents = ActivityBuilder_BindCameraActivity.CameraActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCameraActivity {
  private ActivityBuilder_BindCameraActivity() {}

  /**
   * Binds the factory into a map keyed by CameraActivity.class, where dagger.android looks it up
   * when injecting that class.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CameraActivitySubcomponent.Factory builder);

  /**
   * Injector for CameraActivity. CameraActivityModule is also installed by the tablet camera
   * subcomponent, so a change there affects both screens.
   */
  @Subcomponent(modules = CameraActivityModule.class)
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CameraActivity> {
      @Override
      AndroidInjector<CameraActivity> create(@BindsInstance CameraActivity instance);
    }
  }
}
