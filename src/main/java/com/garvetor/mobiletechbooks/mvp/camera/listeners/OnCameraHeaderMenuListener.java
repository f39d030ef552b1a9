/*
 * Callbacks for the camera header's cancel tap and flash toggle, the latter passing the new on
 * state.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnCameraHeaderMenuListener {
    void onCancel();

    void onTurnOnFlash(boolean turnOn);
}
