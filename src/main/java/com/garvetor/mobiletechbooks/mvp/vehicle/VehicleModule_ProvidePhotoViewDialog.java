/*
 * Registers PhotoViewDialog in the class-keyed injector map, so this dialog is injected through
 * its own subcomponent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoViewDialog;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what makes its Factory injectable by the installing
 * component.
 */
@Module(subcomponents = VehicleModule_ProvidePhotoViewDialog.PhotoViewDialogSubcomponent.class)
public abstract class VehicleModule_ProvidePhotoViewDialog {
  private VehicleModule_ProvidePhotoViewDialog() {}

  /**
   * The key is PhotoViewDialog.class exactly, so a subclass would not be matched, and a duplicate
   * key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoViewDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoViewDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoViewDialogSubcomponent extends AndroidInjector<PhotoViewDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PhotoViewDialog> {
      /**
       * The dialog passed to create is bound in the subcomponent and is also the injection target.
       */
      @Override
      AndroidInjector<PhotoViewDialog> create(@BindsInstance PhotoViewDialog instance);
    }
  }
}
