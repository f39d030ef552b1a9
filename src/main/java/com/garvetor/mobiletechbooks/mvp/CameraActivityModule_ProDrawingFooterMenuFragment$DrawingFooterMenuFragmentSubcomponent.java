package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingFooterMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a DrawingFooterMenuFragment; the Factory builds one for each
 * fragment instance.
 */
@Subcomponent
public interface CameraActivityModule_ProDrawingFooterMenuFragment$DrawingFooterMenuFragmentSubcomponent extends AndroidInjector<DrawingFooterMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawingFooterMenuFragment> {}
}
