/*
 * Callback to reload a data list, with a right-menu refresh that does nothing unless overridden.
 */
package com.garvetor.mobiletechbooks.mvp;

public interface OnReloadListener {
    void onReloadDataList();
    default void onUpdateMenuRight() {}
}
