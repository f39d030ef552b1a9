/*
 * Makes TabletCameraActivity injectable. Its own class key maps to a subcomponent factory, and
 * each injection creates a subcomponent from CameraActivityModule with the tablet activity as its
 * bound instance.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.CameraActivityModule;
import com.garvetor.mobiletechbooks.tablet.TabletCameraActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletCameraActivity.TabletCameraActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletCameraActivity {
  private ActivityBuilder_BindTabletCameraActivity() {}

  /**
   * The injector map is searched by the instance's runtime class, so the tablet activity needs
   * this entry of its own. A shared module does not give a shared map key, and without the entry
   * injection finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletCameraActivitySubcomponent.Factory builder);

  /**
   * Installs the same CameraActivityModule as the phone camera subcomponent. That module must
   * resolve without a CameraActivity binding.
   */
  @Subcomponent(modules = CameraActivityModule.class)
  public interface TabletCameraActivitySubcomponent extends AndroidInjector<TabletCameraActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletCameraActivity> {
      @Override
      AndroidInjector<TabletCameraActivity> create(@BindsInstance TabletCameraActivity instance);
    }
  }
}
