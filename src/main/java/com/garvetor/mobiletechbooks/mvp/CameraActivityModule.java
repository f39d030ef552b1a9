/*
 * Dagger module in which each ContributesAndroidInjector method makes Dagger produce an injector
 * for one of six menu fragments: header and footer for the camera, drawing and edit modes. Each of
 * those fragments can then receive its injected members from the graph of whichever component
 * installs this module.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraHeaderMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingHeaderMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.EditFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.EditHeaderMenuFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injects the camera screen's header and footer menu fragments.
 */
@Module
public abstract class CameraActivityModule {

    /**
     * The method names carry no meaning; Dagger reads only the return type to learn which fragment
     * class gets an injector.
     */
    @ContributesAndroidInjector
    abstract CameraFooterMenuFragment prCameraFooterMenuFragment();

    @ContributesAndroidInjector
    abstract CameraHeaderMenuFragment proCameraHeaderMenuFragment();

    @ContributesAndroidInjector
    abstract DrawingFooterMenuFragment proDrawingFooterMenuFragment();

    @ContributesAndroidInjector
    abstract DrawingHeaderMenuFragment proDrawingHeaderMenuFragment();

    @ContributesAndroidInjector
    abstract EditFooterMenuFragment proEditFooterMenuFragment();

    @ContributesAndroidInjector
    abstract EditHeaderMenuFragment proEditHeaderMenuFragment();
}
