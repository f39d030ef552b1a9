/*
 * Callbacks for a picked drawing color given as a string, and for touch down, move and up
 * positions.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnDrawingFooterMenuListener {
    public void onDrawingPickColor(String color);

    public void onTouchStart(float x, float y);

    public void onTouchMove(float x, float y);

    public void onTouchUp(float x, float y);
}
