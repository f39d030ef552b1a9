package com.bees4honey.vinscanner;

import android.hardware.Camera;

/**
 * Stand-in for the VIN scanner library's support check (not served by a registry): scanning is
 * supported when the device has a camera.
 */
public class ScannerActivity {

    public static boolean isSupportVINScanner() {
        return Camera.getNumberOfCameras() > 0;
    }
}
