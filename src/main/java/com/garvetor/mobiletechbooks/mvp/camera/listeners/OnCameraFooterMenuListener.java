/*
 * Callbacks the camera footer raises for capture, camera switch and gallery thumbnail taps.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnCameraFooterMenuListener {
    void onCapture();

    void onSwitchCamera();

    void onOpenGallery();
}
