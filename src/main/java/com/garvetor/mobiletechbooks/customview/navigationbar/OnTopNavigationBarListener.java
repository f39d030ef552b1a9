/*
 * Receives NormalTopNavigationBar clicks, each carrying the icon or option-menu type stored on the
 * bar.
 */
package com.garvetor.mobiletechbooks.customview.navigationbar;

/**
 * Top bar navigation event management.
 */

public interface OnTopNavigationBarListener {
    void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType naviIconType);

    void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType);
}
