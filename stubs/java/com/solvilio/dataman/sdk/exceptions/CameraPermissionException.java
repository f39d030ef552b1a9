package com.solvilio.dataman.sdk.exceptions;

/**
 * Stand-in for the barcode reader SDK's error when the app may not use the camera.
 */
public class CameraPermissionException extends Exception {

    public CameraPermissionException(String message) {
        super(message);
    }
}
