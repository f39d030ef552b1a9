/*
 * Concrete camera screen that uses the base class behavior unchanged.
 */
package com.garvetor.mobiletechbooks.mvp.camera;

public class CameraActivity extends BaseCameraActivity {

}
