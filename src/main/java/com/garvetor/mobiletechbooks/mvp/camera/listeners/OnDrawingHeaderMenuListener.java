/*
 * Callbacks for the drawing header's undo, clear all and done actions, and for touch down, move
 * and up positions on the header.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnDrawingHeaderMenuListener {
    public void onUndoDrawing();

    public void onClearAll();

    public void onDoneDrawing();

    public void onTouchStart(float x, float y);

    public void onTouchMove(float x, float y);

    public void onTouchUp(float x, float y);
}
