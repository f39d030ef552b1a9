package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.EditFooterMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects an EditFooterMenuFragment, with its Factory creating one per
 * instance.
 */
@Subcomponent
public interface CameraActivityModule_ProEditFooterMenuFragment$EditFooterMenuFragmentSubcomponent extends AndroidInjector<EditFooterMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditFooterMenuFragment> {}
}
