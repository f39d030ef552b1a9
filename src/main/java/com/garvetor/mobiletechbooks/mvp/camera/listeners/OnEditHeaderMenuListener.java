/*
 * Callbacks for edit header actions: download, opening the note or drawing screen, and closing
 * editing.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnEditHeaderMenuListener {
    void onDownload();

    void onOpenAddNoteScreen();

    void onOpenDrawingScreen();

    void onCloseEditScreen();
}
