/*
 * Callbacks for the edit footer: its view being created and the photo being accepted for use.
 */
package com.garvetor.mobiletechbooks.mvp.camera.listeners;

public interface OnEditFooterMenuListener {
    void onEditFooterMenuCreatedView();

    void onUsePhoto();
}
