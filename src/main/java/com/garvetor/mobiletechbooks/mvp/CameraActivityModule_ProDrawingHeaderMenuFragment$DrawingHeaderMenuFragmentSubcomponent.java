package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingHeaderMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a DrawingHeaderMenuFragment; the Factory builds one for each
 * fragment instance.
 */
@Subcomponent
public interface CameraActivityModule_ProDrawingHeaderMenuFragment$DrawingHeaderMenuFragmentSubcomponent extends AndroidInjector<DrawingHeaderMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawingHeaderMenuFragment> {}
}
