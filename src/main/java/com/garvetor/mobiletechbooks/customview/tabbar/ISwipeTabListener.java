/*
 * Callback for a tab selection together with the tab's position.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import com.google.android.material.tabs.TabLayout;

public interface ISwipeTabListener {
    void onTabSelected(TabLayout.Tab tab, int pos);
}
