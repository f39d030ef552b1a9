/*
 * Callbacks from a slide-out menu for a chosen item and for closing the menu.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import com.garvetor.mobiletechbooks.model.MenuItem;

public interface ISlideMenuListener {
    void onMenuItemSelected(MenuItem item);
    void onCloseMenu();
}
