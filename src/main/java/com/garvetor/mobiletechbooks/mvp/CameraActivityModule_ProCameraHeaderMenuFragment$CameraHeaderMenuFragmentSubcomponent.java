package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraHeaderMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a CameraHeaderMenuFragment, with its Factory creating one per
 * instance.
 */
@Subcomponent
public interface CameraActivityModule_ProCameraHeaderMenuFragment$CameraHeaderMenuFragmentSubcomponent extends AndroidInjector<CameraHeaderMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraHeaderMenuFragment> {}
}
