package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.EditHeaderMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects an EditHeaderMenuFragment, with its Factory creating one per
 * instance.
 */
@Subcomponent
public interface CameraActivityModule_ProEditHeaderMenuFragment$EditHeaderMenuFragmentSubcomponent extends AndroidInjector<EditHeaderMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditHeaderMenuFragment> {}
}
