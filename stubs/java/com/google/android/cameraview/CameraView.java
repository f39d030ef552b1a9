package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera preview view (com.google.android.cameraview, not served by a registry):
 * a FrameLayout over android.hardware.Camera with only the members the app calls. start opens the
 * camera of the chosen facing, takePicture hands the JPEG bytes the camera returns to the callbacks.
 */
public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 3;

    /** Camera events: the view opened or closed the camera, or a picture was taken. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private Camera mCamera;
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_OFF;
    private boolean mAutoFocus;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    /** Opens the first camera of the current facing; nothing happens when there is none. */
    public void start() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                mCamera = Camera.open(i);
                mCamera.startPreview();
                applyFlash();
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onCameraOpened(this);
                }
                return;
            }
        }
    }

    public void stop() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return mCamera != null;
    }

    public int getFacing() {
        return mFacing;
    }

    /** Reopens the camera on the new facing when it was open. */
    public void setFacing(int facing) {
        if (mFacing == facing) {
            return;
        }
        mFacing = facing;
        if (isCameraOpened()) {
            stop();
            start();
        }
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    public void setFlash(int flash) {
        mFlash = flash;
        applyFlash();
    }

    private void applyFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(mFlash == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH
            : Camera.Parameters.FLASH_MODE_OFF);
        if (mAutoFocus) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        mCamera.setParameters(parameters);
    }

    public void takePicture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, (data, camera) -> {
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onPictureTaken(this, data);
            }
        });
    }
}
