/*
 * Adds nothing to BaseCameraActivity; ActivityUtils starts it instead of CameraActivity on
 * tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.camera.BaseCameraActivity;

public class TabletCameraActivity extends BaseCameraActivity {

}
