package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraFooterMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a CameraFooterMenuFragment, with its Factory creating one per
 * instance.
 */
@Subcomponent
public interface CameraActivityModule_PrCameraFooterMenuFragment$CameraFooterMenuFragmentSubcomponent extends AndroidInjector<CameraFooterMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraFooterMenuFragment> {}
}
