/*
 * Runs a camera screen by building a CameraHelper over a freshly inflated camera layout view in
 * onCreate and forwarding the lifecycle callbacks and activity results to it. The helper is
 * created before any other callback, so it must stay non-null from onCreate on. The helper is
 * notified before super in onResume, onPause and onStop, but after super in onActivityResult.
 */
package com.garvetor.mobiletechbooks.mvp.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;

public abstract class BaseCameraActivity extends BaseActivity {

    private CameraHelper mCameraHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_camera, null);
        mCameraHelper = new CameraHelper(this, view);
        mCameraHelper.onCreate(getIntent());
    }

    @Override
    protected void onResume() {
        mCameraHelper.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mCameraHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mCameraHelper.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCameraHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delegates straight to the helper, so it is only valid after onCreate has run.
     */
    public CameraHelper.PHOTO_MODE getPhoto_mode() {
        return mCameraHelper.getPhoto_mode();
    }

}
