package com.manateeworks;

import android.hardware.Camera;

/**
 * Stand-in for the barcode scanner's camera manager (not served by a registry): a torch that is
 * there when the device has a back camera, and its on/off state.
 */
public class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    private boolean torchOn;

    public static CameraManager get() {
        return INSTANCE;
    }

    public boolean isTorchAvailable() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true;
            }
        }
        return false;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }
}
