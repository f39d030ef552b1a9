/*
 * Four no-argument callbacks about drawing lines on an image and whether anything has been drawn
 * yet.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnDrawingOnDrawViewListener {
    public void onStartDrawingNewLine();

    public void onEndDrawingNewLine();

    public void onDrawedOnImage();

    public void onStillNotDraw();
}
