package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CustomPhotoDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link CustomPhotoDialogFragment}.
 */
@Subcomponent
public interface MainModule_CustomPhotoDialogFragment$CustomPhotoDialogFragmentSubcomponent extends
        AndroidInjector<CustomPhotoDialogFragment> {
  /**
   * Each create call builds a fresh injector for one CustomPhotoDialogFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomPhotoDialogFragment> {
    @Override
    AndroidInjector<CustomPhotoDialogFragment> create(
        @BindsInstance CustomPhotoDialogFragment instance);
  }
}
